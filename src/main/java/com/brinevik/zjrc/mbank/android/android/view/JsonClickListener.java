/*
 * Click handler for one toolbar item: it calls the item's func in the toolbar's WebView through a
 * javascript: URL, then asks the plugin to hide the pad.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.view.View;

import com.edog.ELibrary;

import org.json.JSONObject;

class JsonClickListener implements View.OnClickListener {
    final PluginToolbar owner;
    final JSONObject data;

    static  {
      ELibrary.getLibrary().i1("MTU1NA==");
    }

    JsonClickListener(PluginToolbar owner, JSONObject data) {
        this.owner = owner;
        this.data = data;
    }

    /**
     * Runs the item's JS function and closes the pad.
     */
    @Override
    public void onClick(View v) {
        // An item with no func key gives optString's empty string, so the URL becomes
        // javascript:().
        owner.webView.loadUrl("javascript:" + data.optString("func") + "()");
        owner.plugin.hideContentPad();
    }
}
