/*
 * Opens MapNavigationPage when the header of a RegionListPage is tapped, passing on that page's
 * own arguments so the region's place becomes the destination.
 */
package com.brinevik.zjrc.mbank.android.android.map;

import android.view.View;

import com.edog.ELibrary;

class RegionClickListener implements View.OnClickListener {
    final RegionListPage page;

    static {
        ELibrary.getLibrary().i1("MTM4Nw==");
    }

    RegionClickListener(RegionListPage regionListPage) {
        this.page = regionListPage;
    }

    @Override
    public void onClick(View view) {
        // The place's arguments name the destination as MapNavigationPage takes it.
        page.openPage(MapNavigationPage.class, page.getArguments());
    }
}
