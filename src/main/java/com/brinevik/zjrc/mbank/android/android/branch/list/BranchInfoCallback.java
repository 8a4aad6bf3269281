/*
 * Takes one page of branches for BranchListActivity. It adds them to the shared branches list,
 * records how far paging has got, and ends the loading state on success and failure alike.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaBranchInfoResponse;

class BranchInfoCallback extends
		ResultCodeResponseHandler<AreaBranchInfoResponse> {
	final BranchListActivity activity;
	/**
	 * Set from the refresh flag of loadBranches.
	 */
	final boolean fromCache;

	static {
		ELibrary.getLibrary().i1("MTI5MA==");
	}

	@SuppressWarnings("unchecked")
	BranchInfoCallback(BranchListActivity activity1, Class<?> voClazz,
			boolean paramBoolean) {
		super((Class<AreaBranchInfoResponse>) voClazz);
		this.activity = activity1;
		this.fromCache = paramBoolean;
	}

	/** A refresh replaces the rows, a next page is added to them. */
	@Override
	public void onSuccess(AreaBranchInfoResponse response) {
		if (fromCache) {
			activity.branches.clear();
		}
		if (response.getResults() != null) {
			activity.branches.addAll(response.getResults());
		}
		AreaBranchInfoResponse.Page page = response.getPage();
		// While hasRight says more pages follow, pageIndex becomes the page just shown; otherwise
		// it is -1. For example, currentPage 2 with more to come gives 2, so the next request asks
		// for pageNo 3.
		activity.pageIndex = page != null && page.getHasRight() ? page.getCurrentPage() : -1;
		activity.branchService.notifyDataSetChanged();
		// Both list indicators are stopped in both outcomes; otherwise loading would stay true and
		// every later next-page request would be dropped.
		activity.setLoading(false);
		activity.branchList.refreshComplete();
		activity.branchList.finishLoadMore();
	}

	@Override
	public void onFailure(String code, String message) {
		activity.setLoading(false);
		activity.branchList.refreshComplete();
		activity.branchList.finishLoadMore();
		Toast.makeText(activity.getActivity(), message, Toast.LENGTH_SHORT).show();
	}
}
