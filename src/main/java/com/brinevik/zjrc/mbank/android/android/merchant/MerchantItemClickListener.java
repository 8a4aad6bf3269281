package com.brinevik.zjrc.mbank.android.android.merchant;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

/**
 * Item-click handler for a single MerchantSearchPage, whose reference is fixed at construction.
 */
class MerchantItemClickListener implements AdapterView.OnItemClickListener {
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwNA==");
    }

    MerchantItemClickListener(MerchantSearchPage merchantSearchPage) {
        this.page = merchantSearchPage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
