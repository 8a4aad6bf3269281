/*
 * Opens MapNavigationPage when the header of an AreaListPage is tapped, handing over the same
 * arguments that page was given, so the place it shows becomes the destination.
 */
package com.brinevik.zjrc.mbank.android.android.map;

import android.view.View;

import com.edog.ELibrary;

class AreaClickListener implements View.OnClickListener {
    final AreaListPage page;

    static {
        ELibrary.getLibrary().i1("MTM5MA==");
    }

    AreaClickListener(AreaListPage areaListPage) {
        this.page = areaListPage;
    }

    @Override
    public void onClick(View view) {
        // The place's arguments name the destination as MapNavigationPage takes it.
        page.openPage(MapNavigationPage.class, page.getArguments());
    }
}
