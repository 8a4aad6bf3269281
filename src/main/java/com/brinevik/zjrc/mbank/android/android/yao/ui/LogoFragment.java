/*
 * Fragment with no behaviour of its own: getLayoutId returns 0, the three init hooks, onClick and
 * the private initViews8 are empty, and onResume only calls BaseFragment's version.
 */
package com.brinevik.zjrc.mbank.android.android.yao.ui;

import android.view.View;
import android.widget.ImageView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

public class LogoFragment extends BaseFragment implements View.OnClickListener {

	private ImageView logoView;

	// Class initialization handled by ELibrary
	static {
		ELibrary.getLibrary().i1("MTQxMQ==");
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public void initViews() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void onClick(View v) {
	}

	private void initViews8() {
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
