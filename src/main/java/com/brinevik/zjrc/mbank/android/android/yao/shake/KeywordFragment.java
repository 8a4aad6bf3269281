package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoResponse.Custom;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

import java.util.ArrayList;

public class KeywordFragment extends BaseFragment implements View.OnClickListener {

	private MainApplication app;

	private ImageView imageView;

	ListView listView;

	/**
	 * This stays null until assigned, so check it before iterating.
	 */
	ArrayList<Custom> items;

	private boolean isLoading = false;

	/**
	 * The keyword starts empty rather than null.
	 */
	private String keyword = "";

	// Class initialization handled by ELibrary
	static {
		ELibrary.getLibrary().i1("MTQyMA==");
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

	@Override
	public void onClick(View v) {
	}

	/**
	 * The parameter shadows the keyword field, so use this.keyword to reach the field.
	 */
	public void showKeyword(final String keyword) {
	}
}
