/*
 * Sends a tap on the ad list's left title button to the host activity's back handling, which
 * leaves the list page.
 */
package com.brinevik.zjrc.mbank.android.android.branch.ad;

import android.view.View;

import com.edog.ELibrary;

class AdClickListener
  implements View.OnClickListener
{
  final BranchAdListFragment owner;

  static
  {
    ELibrary.getLibrary().i1("MTMxMQ==");
  }

  AdClickListener(BranchAdListFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public void onClick(View view)
  {
    owner.getActivity().onBackPressed();
  }
}
