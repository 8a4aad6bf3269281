/*
 * Tapping MerchantSearchPage's location-failed notice starts locating again, which hides the
 * notice and shows the progress bar.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.view.View;

import com.edog.ELibrary;

class MerchantButtonClickListener implements View.OnClickListener {
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwNg==");
    }

    MerchantButtonClickListener(MerchantSearchPage merchantSearchPage) {
        this.page = merchantSearchPage;
    }

    @Override
    public void onClick(View view) {
        page.locate();
    }
}
