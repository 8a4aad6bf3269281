/*
 * Pull-to-refresh on the branch list reloads the first page, and BranchInfoCallback replaces the
 * rows with it instead of adding to them.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.OnRefreshListener;

class BranchRefreshListener implements OnRefreshListener {
   final BranchListActivity activity;

   static {
      ELibrary.getLibrary().i1("MTI4OA==");
   }

   BranchRefreshListener(BranchListActivity activity1) {
      this.activity = activity1;
   }

   @Override
   public void onRefresh() {
      this.activity.loadBranches(true);
   }
}
