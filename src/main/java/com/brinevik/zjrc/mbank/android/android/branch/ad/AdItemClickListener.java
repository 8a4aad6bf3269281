package com.brinevik.zjrc.mbank.android.android.branch.ad;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

/**
 * Handles taps on rows of the ad list in its owning fragment.
 */
class AdItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BranchAdListFragment owner;

  static
  {
    ELibrary.getLibrary().i1("MTMxMg==");
  }

  AdItemClickListener(BranchAdListFragment fragment)
  {
    this.owner = fragment;
  }

  /**
   * Position is the row index in the adapter, counted from zero.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
  }
}
