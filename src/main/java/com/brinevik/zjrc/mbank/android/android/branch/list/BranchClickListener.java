/*
 * Opens the area picker when the branch list's area button is clicked; the choice comes back to
 * BranchListActivity as an event.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.view.View;

import com.edog.ELibrary;

class BranchClickListener implements View.OnClickListener {
   final BranchListActivity activity;

   static {
      ELibrary.getLibrary().i1("MTI4OQ==");
   }

   BranchClickListener(BranchListActivity activity1) {
      this.activity = activity1;
   }

   public void onClick(View view) {
      this.activity.openPage(AreaSelectActivity.class, null);
   }
}
