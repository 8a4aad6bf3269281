/*
 * Pull-to-refresh on the nearby list. With a location it reloads the first page; without one it
 * closes the refresh header at once and locates again.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.OnRefreshListener;

class BranchQueryRefreshListener implements OnRefreshListener {
   final BranchQueryActivity activity;

   static {
      ELibrary.getLibrary().i1("MTMwMg==");
   }

   BranchQueryRefreshListener(BranchQueryActivity activity1) {
      this.activity = activity1;
   }

   @Override
   public void onRefresh() {
      if (activity.searching) {
         activity.loadBranches(true);
      } else {
         activity.resultList.refreshComplete();
         activity.locate();
      }
   }
}
