package com.brinevik.zjrc.mbank.android.android.merchant;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

/**
 * Item-click handler for a single AreaMerchantPage, whose reference is fixed at construction.
 */
class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final AreaMerchantPage page;

    static {
        ELibrary.getLibrary().i1("MTM5NA==");
    }

    AreaItemClickListener(AreaMerchantPage areaMerchantPage) {
        this.page = areaMerchantPage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
