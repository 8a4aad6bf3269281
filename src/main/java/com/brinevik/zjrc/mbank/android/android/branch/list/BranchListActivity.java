/*
 * Lists bank branches a page at a time for a province, city and keyword. initData sets up the
 * shared branches list once and loads the first page. Pull-to-refresh and the footer call
 * loadBranches, and BranchInfoCallback fills the list and updates pageIndex and the loading flag.
 * The area button opens AreaSelectActivity, whose choice arrives in onEvent and starts a fresh
 * load.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.adapter.spinner.ArraySpinnerAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaBranchInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

import java.util.ArrayList;

public class BranchListActivity extends BaseFragment implements
		View.OnClickListener {
	/**
	 * The list adapter; it wraps branches, so changes to that list show after
	 * notifyDataSetChanged.
	 */
	ArraySpinnerAdapter branchService;
	String city;
	String province;
	String keyword;
	/**
	 * Number of pages already shown; -1 once the server says no more follow.
	 */
	int pageIndex = 0;
	/**
	 * True while a request is out; a next-page request is dropped while it is set, but a refresh
	 * is not.
	 */
	boolean loading = false;
	ArrayList<AreaBranchInfoResponse.AreaBranch> branches;
	private ArraySpinnerVo areaItem;
	MyListView branchList;
	private ProgressBar progressBar;

	static {
		ELibrary.getLibrary().i1("MTI4Ng==");
	}

	void setLoading(boolean paramBoolean) {
		loading = paramBoolean;
		// The progress bar shows only for a load into an empty list; when rows are already shown,
		// the list's own indicators report progress.
		progressBar.setVisibility(paramBoolean && branches.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Asks for the first page again (refresh) or for the next one; pageIndex is the number of
	 * pages shown, -1 once the last one is.
	 */
	void loadBranches(boolean refresh) {
		if (refresh) {
			// A refresh skips both checks below: it starts over at page 1 even while a request is
			// out or after the last page.
			pageIndex = 0;
		} else if (loading) {
			return;
		} else if (pageIndex < 0) {
			// After the last page, a next-page request only tells the user and stops the footer's
			// loading state.
			Toast.makeText(activity, R.string.list_no_more, Toast.LENGTH_SHORT).show();
			branchList.finishLoadMore();
			return;
		}
		setLoading(true);
		RequestParams params = new RequestParams(1);
		params.put("province", province);
		params.put("city", city);
		params.put("keyword", keyword);
		// pageNo counts from 1: pageIndex 0 asks for page 1, and 2 asks for page 3.
		params.put("pageNo", pageIndex + 1);
		params.put("pageSize", pageSize);
		HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_AREA_BANK_BRANCH_LIST"), params,
				new BranchInfoCallback(this, AreaBranchInfoResponse.class, refresh));
	}

	@Override
	public int getLayoutId() {
		return R.layout.branch_list;
	}

	@Override
	protected void initViews() {
		titleText.setText(R.string.branch_list_title);
		branchList = (MyListView) findView(R.id.branch_list);
		progressBar = (ProgressBar) findView(R.id.branch_list_progress);
	}

	/**
	 * The arguments may name a "province", "city" and "keyword"; without them every branch is
	 * listed.
	 */
	@Override
	protected void initData() {
		// branches is null only on the first visit, so returning to this page keeps its rows and
		// does not reload.
		if (branches != null) {
			return;
		}
		Bundle args = getArguments();
		if (args != null) {
			province = args.getString("province");
			city = args.getString("city");
			keyword = args.getString("keyword");
		}
		branches = new ArrayList<AreaBranchInfoResponse.AreaBranch>();
		branchService = new ArraySpinnerAdapter(activity, areaItem, false);
		branchService.setData(branches);
		branchList.setAdapter(branchService);
		loadBranches(true);
	}

	@Override
	protected void initListeners() {
		leftButton.setOnClickListener(this);
		findView(R.id.branch_area_button).setOnClickListener(new BranchClickListener(this));
		branchList.setonRefreshListener(new BranchRefreshListener(this));
		branchList.setOnItemClickListener(new BranchItemClickListener(this));
	}

	public void onClick(View paramView) {
		if (paramView == leftButton) {
			activity.onBackPressed();
		}
	}

	/** The area AreaSelectActivity hands back: province, city and district (searched as keyword). */
	@Override
	public void onEvent(Object event) {
		// Only a value with exactly three items is taken, which is what AreaSelectActivity posts;
		// other events are ignored.
		if (event instanceof ArraySpinnerVo && ((ArraySpinnerVo) event).getItems().size() == 3) {
			areaItem = (ArraySpinnerVo) event;
			province = areaItem.getItems().get(0).getValue();
			city = areaItem.getItems().get(1).getValue();
			// The district's value is its name, so the search narrows by district name; the 全部
			// entry has an empty value.
			keyword = areaItem.getItems().get(2).getValue();
			((Button) findView(R.id.branch_area_button)).setText(areaItem.getItems().get(1).getName() + " "
					+ areaItem.getItems().get(2).getName());
			loadBranches(true);
		}
	}
}
