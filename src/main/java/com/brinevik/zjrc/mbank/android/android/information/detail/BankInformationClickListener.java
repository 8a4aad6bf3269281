/*
 * Tap handler for the list's error picture: owner.loadPage(true) restarts from the first page,
 * resetting pageIndex and going ahead even while another load is marked running.
 */
package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;

import com.edog.ELibrary;

class BankInformationClickListener implements View.OnClickListener {

    final BankInformationList owner;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM2OA==");
    }

    BankInformationClickListener(BankInformationList owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadPage(true);
    }
}
