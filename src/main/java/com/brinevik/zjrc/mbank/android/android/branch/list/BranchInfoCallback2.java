package com.brinevik.zjrc.mbank.android.android.branch.list;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler2;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BranchInfoListResponse;

/**
 * Callback for the branch list request.
 */
class BranchInfoCallback2
  extends ResponseHandler2<BranchInfoListResponse>
{
  /**
   * The owner is the handler rather than the activity, so results reach the activity through it.
   */
  final BranchHandler owner;

  static
  {
    ELibrary.getLibrary().i1("MTMwNw==");
  }

  BranchInfoCallback2(BranchHandler handler, Class<BranchInfoListResponse> responseClass)
  {
    // The response class is passed on because the generic type is erased at runtime.
    super(responseClass);
    this.owner = handler;
  }

  @Override
  public void onFailure(String code, String msg)
  {
  }

  @Override
  public void onSuccess(BranchInfoListResponse response)
  {
  }
}
