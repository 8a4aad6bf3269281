/*
 * Handles taps on AreaMerchantPage's list. A merchant row opens MapNavigationPage on that
 * merchant, and the footer loads the next page.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaMerchInfoResponse;
import com.brinevik.zjrc.mbank.android.android.map.MapNavigationPage;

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
        // The list's footer has no item: it asks for the next page.
        Object item = parent.getItemAtPosition(position);
        if (item == null) {
            page.loadMerchants(false);
            return;
        }
        AreaMerchInfoResponse.AreaMercher merchant = (AreaMerchInfoResponse.AreaMercher) item;
        Bundle args = new Bundle();
        // These keys are the ones MapNavigationPage.onCreate reads; latitude and longitude stay
        // text and are parsed there.
        args.putString("latitude", merchant.getMIF_LAT());
        args.putString("longitude", merchant.getMIF_LNG());
        args.putString("name", merchant.getMIF_NAME());
        args.putString("address", merchant.getMIF_ADDRESS());
        page.openPage(MapNavigationPage.class, args);
    }
}
