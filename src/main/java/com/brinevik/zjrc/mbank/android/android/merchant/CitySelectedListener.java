package com.brinevik.zjrc.mbank.android.android.merchant;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

/**
 * Spinner also calls onItemSelected for the initial selection, so a first call may not be a user
 * choice.
 */
class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwMg==");
    }

    CitySelectedListener(MerchantSearchPage page) {
        this.page = page;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
