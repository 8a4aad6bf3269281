/*
 * Decides what a tap on PreferentialInformationList does: a position whose item is a JSONObject
 * opens that news item's detail page, and a position without an item asks for the next page.
 */
package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

import org.json.JSONObject;

class PreferentialListItemClickListener implements AdapterView.OnItemClickListener {

    final PreferentialInformationList owner;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM3Mg==");
    }

    PreferentialListItemClickListener(PreferentialInformationList owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's footer has no item: it asks for the next page.
        JSONObject item = (JSONObject) parent.getItemAtPosition(position);
        // loadPage(false) ignores this while a load runs and toasts instead once pageIndex is -1.
        if (item == null) {
            owner.loadPage(false);
        } else {
            owner.openDetail(item);
        }
    }
}
