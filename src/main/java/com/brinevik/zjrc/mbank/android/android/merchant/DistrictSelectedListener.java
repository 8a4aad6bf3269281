/*
 * Reloads MerchantSearchPage's list from page 1 when a district is chosen, but only once the
 * device has been located; before that the choice is kept for the next load.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class DistrictSelectedListener implements AdapterView.OnItemSelectedListener {
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwMw==");
    }

    DistrictSelectedListener(MerchantSearchPage page) {
        this.page = page;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (page.ready) {
            page.loadMerchants(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
