/*
 * Fragment built on BaseFragment that holds an image, a list, a title and two parallel six-entry
 * int tables. Entry i of iconIds goes with entry i of labelIds.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

public class IconListFragment extends BaseFragment {

	private ImageView iconView;

	/**
	 * The first two values are equal and the last four are equal, so several rows share one value.
	 */
	private int iconIds[] = { 2130837650,
			2130837650,
			2130837651,
			2130837651,
			2130837651,
			2130837651 };

	/**
	 * Must keep the same length and order as iconIds, because the two arrays are read by a shared
	 * index.
	 */
	private int labelIds[] = { 2131165251,
			2131165328,
			2131165404,
			2131165405,
			2131165283,
			2131165276 };

	private ListView listView;

	private TextView titleView;

	static {
		ELibrary.getLibrary().i1("MTMzNw==");
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListeners() {

	}
}
