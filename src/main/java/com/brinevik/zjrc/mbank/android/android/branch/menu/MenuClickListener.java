/*
 * Sends the menu list's left button press to the host activity's back handling, which leaves the
 * page.
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.view.View;

import com.edog.ELibrary;

class MenuClickListener implements View.OnClickListener {
    final DynamicMenuFragment owner;

    static {
        ELibrary.getLibrary().i1("MTMxNg==");
    }

    MenuClickListener(DynamicMenuFragment fragment) { this.owner = fragment; }

    @Override
    public void onClick(View view) {
        owner.getActivity().onBackPressed();
    }
}
