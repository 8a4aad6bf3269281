/*
 * Negative button of the login prompt shown by DynamicMenuFragment.onMenu: it clears the menu that
 * onMenu parked as selected in DynamicMenuManager, so no pending choice remains, then closes the
 * dialog.
 */
package com.brinevik.zjrc.mbank.android.android.menu;

import android.content.DialogInterface;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;

class DynamicMenuCancelListener implements DialogInterface.OnClickListener {

    final DynamicMenuFragment owner;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM4MQ==");
    }

    DynamicMenuCancelListener(DynamicMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DynamicMenuManager.getInstance(owner.getActivity()).setSelectedMenu(null);
        dialog.dismiss();
    }
}
