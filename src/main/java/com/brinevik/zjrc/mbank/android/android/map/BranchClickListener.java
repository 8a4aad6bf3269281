/*
 * Opens MapNavigationPage when the header of a BranchListPage is tapped, passing on that page's
 * own arguments so the branch it shows becomes the destination.
 */
package com.brinevik.zjrc.mbank.android.android.map;

import android.view.View;

import com.edog.ELibrary;

class BranchClickListener implements View.OnClickListener {
    final BranchListPage page;

    static {
        ELibrary.getLibrary().i1("MTM4NQ==");
    }

    BranchClickListener(BranchListPage branchListPage) {
        this.page = branchListPage;
    }

    @Override
    public void onClick(View view) {
        // The place's arguments name the destination as MapNavigationPage takes it.
        page.openPage(MapNavigationPage.class, page.getArguments());
    }
}
