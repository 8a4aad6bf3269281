package com.brinevik.zjrc.mbank.android.android.branch.list;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler2;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BranchTypeResponse;

/**
 * Callback for the branch type request, bound to one BranchQueryActivity.
 */
class BranchTypeCallback
  extends ResponseHandler2<BranchTypeResponse>
{
  final BranchQueryActivity owner;
  final boolean flag;

  static
  {
    ELibrary.getLibrary().i1("MTMwNQ==");
  }

  /**
   * The response class is passed in explicitly because the generic type is erased at runtime.
   */
  BranchTypeCallback(BranchQueryActivity activity, Class<BranchTypeResponse> responseClass, boolean flag)
  {
    super(responseClass);
    this.owner = activity;
    // The caller sets this flag and it never changes afterwards.
    this.flag = flag;
  }

  @Override
  public void onFailure(String code, String msg)
  {
  }

  @Override
  public void onSuccess(BranchTypeResponse response)
  {
  }
}
