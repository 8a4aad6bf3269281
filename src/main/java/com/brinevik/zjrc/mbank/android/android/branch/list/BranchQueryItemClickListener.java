/*
 * Opens the map page for a tapped nearby branch, passing its position, name and address in a
 * bundle; a tap on the footer asks for the next page instead.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BranchInfoListResponse;
import com.brinevik.zjrc.mbank.android.android.map.MapNavigationPage;

class BranchQueryItemClickListener implements AdapterView.OnItemClickListener {
   final BranchQueryActivity activity;

   static {
      ELibrary.getLibrary().i1("MTMwMQ==");
   }

   BranchQueryItemClickListener(BranchQueryActivity activity1) {
      this.activity = activity1;
   }

   public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
      // The list's footer has no item: it asks for the next page.
      Object item = paramAdapterView.getItemAtPosition(paramInt);
      if (item == null) {
         activity.loadBranches(false);
         return;
      }
      BranchInfoListResponse.Branch branch = (BranchInfoListResponse.Branch) item;
      Bundle args = new Bundle();
      // posY goes in as the latitude and posX as the longitude, matching the way loadBranches
      // sends the device's position.
      args.putString("latitude", branch.getPosY());
      args.putString("longitude", branch.getPosX());
      args.putString("name", branch.getBankName());
      args.putString("address", branch.getAddress());
      activity.openPage(MapNavigationPage.class, args);
   }
}
