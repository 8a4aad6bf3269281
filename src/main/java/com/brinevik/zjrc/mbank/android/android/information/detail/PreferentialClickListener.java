/*
 * Tap handler for the news list's error picture: owner.loadPage(true) restarts from the first
 * page, resetting pageIndex and going ahead even while another load is marked running.
 */
package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;

import com.edog.ELibrary;

class PreferentialClickListener implements View.OnClickListener {

    final PreferentialInformationList owner;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM3NA==");
    }

    PreferentialClickListener(PreferentialInformationList owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadPage(true);
    }
}
