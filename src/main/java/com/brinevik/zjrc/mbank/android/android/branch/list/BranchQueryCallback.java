/*
 * Receives the paged branch-query response for BranchQueryActivity, reaching the activity through
 * the handler's owner field. Either outcome clears loading, hides the progress and ends the list's
 * refresh and load-more states. Success also merges the rows and records the page for the next
 * request, while failure toasts the server message.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BranchInfoListResponse;

class BranchQueryCallback
  extends ResultCodeResponseHandler<BranchInfoListResponse>
{
  final BranchHandler owner;

  static
  {
    ELibrary.getLibrary().i1("MTMwNw==");
  }

  BranchQueryCallback(BranchHandler handler, Class<BranchInfoListResponse> responseClass)
  {
    super(responseClass);
    this.owner = handler;
  }

  @Override
  public void onFailure(String code, String msg)
  {
    BranchQueryActivity page = owner.owner;
    page.loading = false;
    page.setProgressVisible(false);
    page.resultList.refreshComplete();
    page.resultList.finishLoadMore();
    Toast.makeText(page.getActivity(), msg, Toast.LENGTH_SHORT).show();
  }

  /** The first page replaces the rows, a later one is added to them. */
  @Override
  public void onSuccess(BranchInfoListResponse response)
  {
    BranchQueryActivity page = owner.owner;
    BranchInfoListResponse.Page p = response.getPage();
    // A missing page block counts as the first page, so the rows are replaced rather than
    // appended.
    if (p == null || p.getCurrentPage() <= 1) {
      page.branchInfos.clear();
    }
    // A null result list leaves the rows as they are (already cleared on a first page).
    if (response.getResults() != null) {
      page.branchInfos.addAll(response.getResults());
    }
    // Example: page 2 with hasRight set gives pageIndex 2, while the last page or a missing page
    // block gives -1.
    page.pageIndex = p != null && p.isHasRight() ? p.getCurrentPage() : -1;
    page.branchService.notifyDataSetChanged();
    page.loading = false;
    page.setProgressVisible(false);
    page.resultList.refreshComplete();
    page.resultList.finishLoadMore();
  }
}
