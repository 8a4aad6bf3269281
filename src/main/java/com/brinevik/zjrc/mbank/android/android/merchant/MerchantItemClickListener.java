/*
 * Handles taps on MerchantSearchPage's list. A JSON row opens MapNavigationPage on that merchant,
 * and the footer asks for the next page.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.map.MapNavigationPage;

import org.json.JSONObject;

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
        // The list's footer has no item: it asks for the next page.
        JSONObject merchant = (JSONObject) parent.getItemAtPosition(position);
        if (merchant == null) {
            page.loadMerchants(false);
            return;
        }
        Bundle args = new Bundle();
        // optString yields an empty string for a missing key rather than throwing here; the keys
        // put are the ones MapNavigationPage.onCreate reads.
        args.putString("latitude", merchant.optString("MIF_LAT"));
        args.putString("longitude", merchant.optString("MIF_LNG"));
        args.putString("name", merchant.optString("MIF_NAME"));
        args.putString("address", merchant.optString("MIF_ADDRESS"));
        page.openPage(MapNavigationPage.class, args);
    }
}
