/*
 * Positive button of DynamicMenuFragment.onMenu's login prompt: it reads back the menu parked in
 * DynamicMenuManager and passes it to owner.openMenu. Unlike the cancel button, it leaves the
 * selection in place.
 */
package com.brinevik.zjrc.mbank.android.android.menu;

import android.content.DialogInterface;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;

class DynamicMenuConfirmListener implements DialogInterface.OnClickListener {

    final DynamicMenuFragment owner;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM4MA==");
    }

    DynamicMenuConfirmListener(DynamicMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    /** Logs in; the menu stays the one chosen. */
    public void onClick(DialogInterface dialog, int which) {
        owner.openMenu(DynamicMenuManager.getInstance(owner.getActivity()).getSelectedMenu());
    }
}
