/*
 * Records the district chosen in the district spinner as AreaSelectActivity.selectedArea, the
 * value that query and confirm send.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class AreaSelectedListener implements AdapterView.OnItemSelectedListener {
   final AreaSelectActivity activity;

   static {
      ELibrary.getLibrary().i1("MTI5Mg==");
   }

   AreaSelectedListener(AreaSelectActivity activity1) {
      this.activity = activity1;
   }

   public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
      // The position indexes cityList because that list backs the district spinner's adapter.
      this.activity.selectedArea = this.activity.cityList.get(paramInt);
   }

   public void onNothingSelected(AdapterView<?> paramAdapterView) {
   }
}
