/*
 * Reruns the branch query from the first page whenever the spinner selection changes, but only
 * once location has succeeded.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class BranchSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final BranchQueryActivity owner;

  static
  {
    ELibrary.getLibrary().i1("MTMwNA==");
  }

  BranchSpinnerListener(BranchQueryActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // searching is set by BranchHandler, and before a successful fix it is false, so selections
    // load nothing.
    if (owner.searching) {
      owner.loadBranches(true);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
