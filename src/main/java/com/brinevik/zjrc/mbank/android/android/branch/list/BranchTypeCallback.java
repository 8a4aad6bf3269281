/*
 * Fills BranchQueryActivity's areaList with the branch types from the server and refreshes both
 * adapters that read the list. flag decides whether a failure reaches the user, and a silent
 * failure changes nothing.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BranchTypeResponse;
import com.brinevik.zjrc.mbank.android.android.entity.common.SpinnerVo;

class BranchTypeCallback
  extends ResultCodeResponseHandler<BranchTypeResponse>
{
  final BranchQueryActivity owner;
  final boolean flag;

  static
  {
    ELibrary.getLibrary().i1("MTMwNQ==");
  }

  BranchTypeCallback(BranchQueryActivity activity, Class<BranchTypeResponse> responseClass, boolean flag)
  {
    super(responseClass);
    this.owner = activity;
    this.flag = flag;
  }

  /** With flag set, a failure is told to the user. */
  @Override
  public void onFailure(String code, String msg)
  {
    if (flag) {
      Toast.makeText(owner.getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
  }

  /** The types follow "all" in the type spinner; the rows show their names. */
  @Override
  public void onSuccess(BranchTypeResponse response)
  {
    // A null result adds no entries, but both adapters are still refreshed.
    if (response.getResults() != null) {
      for (BranchTypeResponse.Type type : response.getResults()) {
        // Each SpinnerVo takes the list's current size as its index, so numbering continues after
        // the existing entries. For example, with one entry present the first type gets 1 and the
        // next gets 2.
        owner.areaList.add(new SpinnerVo(owner.areaList.size(), type.getAPR_SHOWMSG(), type.getAPR_VALUE()));
      }
    }
    owner.branchAdapter.notifyDataSetChanged();
    owner.branchService.notifyDataSetChanged();
  }
}
