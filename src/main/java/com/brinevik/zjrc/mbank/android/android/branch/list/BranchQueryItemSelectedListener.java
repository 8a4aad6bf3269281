package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;

/**
 * Fills the city spinner with the chosen province's cities from resources and, if no location is
 * in use and none is under way, offers to locate again.
 */
class BranchQueryItemSelectedListener implements AdapterView.OnItemSelectedListener {
   final BranchQueryActivity activity;

   static {
      ELibrary.getLibrary().i1("MTI5OA==");
   }

   BranchQueryItemSelectedListener(BranchQueryActivity activity1) {
      this.activity = activity1;
   }

   public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
      // The province's cities (area_province_cities holds one city list per province).
      TypedArray cities = activity.getResources().obtainTypedArray(R.array.area_province_cities);
      // Entry n of area_province_cities names the city array for entry n of area_provinces, so the
      // two arrays must stay in the same order; a missing entry gives resource id 0.
      activity.cityAdapter = ArrayAdapter.createFromResource(activity.getActivity(), cities.getResourceId(paramInt, 0),
            android.R.layout.simple_spinner_item);
      // The TypedArray is recycled only after its id has been read.
      cities.recycle();
      activity.citySpinner.setAdapter(activity.cityAdapter);
      // The dialog appears only when searching and loading are both false; while locating or
      // loading, a province change just swaps the cities.
      if (!activity.searching && !activity.loading) {
         activity.dialogBuilder.setMessage(R.string.location_failed_retry)
               .setPositiveButton(R.string.location_retry, new BranchQueryDialogListener(this))
               .setNegativeButton(R.string.area_cancel, null).show();
      }
   }

   public void onNothingSelected(AdapterView<?> paramAdapterView) {
   }
}
