/*
 * When a city is chosen, reloads the nearby-branch list from its first page, but only once
 * searching is set. Before that, loadBranches reads the chosen city from the spinner when it next
 * runs.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class BranchQueryCitySelectedListener implements AdapterView.OnItemSelectedListener {
   final BranchQueryActivity activity;

   static {
      ELibrary.getLibrary().i1("MTMwMA==");
   }

   BranchQueryCitySelectedListener(BranchQueryActivity activity1) {
      this.activity = activity1;
   }

   public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
      if (activity.searching) {
         activity.loadBranches(true);
      }
   }

   public void onNothingSelected(AdapterView<?> paramAdapterView) {
   }
}
