/*
 * Left button of DynamicMenuFragment: it forwards the tap to the hosting activity's onBackPressed,
 * the same route the system back key takes.
 */
package com.brinevik.zjrc.mbank.android.android.menu;

import android.view.View;

import com.edog.ELibrary;

class DynamicMenuClickListener implements View.OnClickListener {

    final DynamicMenuFragment owner;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM3OQ==");
    }

    DynamicMenuClickListener(DynamicMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().onBackPressed();
    }
}
