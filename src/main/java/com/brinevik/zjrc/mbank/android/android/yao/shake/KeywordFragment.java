/*
 * Lists the payees a shake found and lets the user pick one. initData hands the list that
 * YaoResponseCallback stored under "results" to YaoCustomAdapter. A row tap goes to
 * YaoItemClickListener, whose YaoUrlItemCallback either opens the payee page or calls showKeyword.
 * Those two classes share isLoading so that only one request runs at a time.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.adapter.yao.YaoCustomAdapter;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoResponse.Custom;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

import java.util.ArrayList;

public class KeywordFragment extends BaseFragment implements View.OnClickListener {

	private MainApplication app;

	private ImageView imageView;

	ListView listView;

	ArrayList<Custom> items;

	/**
	 * Set by YaoItemClickListener before a request and cleared by YaoUrlItemCallback on both
	 * outcomes; while it is true, further row taps are ignored.
	 */
	boolean isLoading = false;

	private String keyword = "";

	// Class initialization handled by ELibrary
	static {
		ELibrary.getLibrary().i1("MTQyMA==");
	}

	@Override
	public int getLayoutId() {
		return R.layout.yao_keyword;
	}

	@Override
	protected void initViews() {
		imageView = (ImageView) findView(R.id.yao_keyword_back);
		listView = (ListView) findView(R.id.yao_keyword_list);
	}

	/**
	 * The payees found by the shake come as the argument "results".
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void initData() {
		items = (ArrayList<Custom>) getArguments().getSerializable("results");
		// The adapter and YaoItemClickListener use the same list, so a row's position indexes
		// items directly.
		listView.setAdapter(new YaoCustomAdapter(items, activity));
	}

	@Override
	protected void initListeners() {
		listView.setOnItemClickListener(new YaoItemClickListener(this));
		imageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == imageView) {
			activity.onBackPressed();
		}
	}

	public void showKeyword(final String keyword) {
		this.keyword = keyword;
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("摇一摇").setMessage(keyword)
				.setPositiveButton("确定", new YaoListDialogListener(this)).create();
		dialog.setOnKeyListener(new YaoListKeyListener(this));
		dialog.show();
	}
}
