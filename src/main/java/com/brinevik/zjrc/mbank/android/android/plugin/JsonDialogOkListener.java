/*
 * Confirm button listener for a JSON configured native dialog that runs the page function named
 * under the ok_func key.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.DialogInterface;

import com.edog.ELibrary;

import org.json.JSONObject;

class JsonDialogOkListener implements DialogInterface.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTUzNA==");
    }

    final NativePlugin plugin;
    final JSONObject json;

    JsonDialogOkListener(NativePlugin plugin, JSONObject json) {
        this.plugin = plugin;
        this.json = json;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // optString yields "" for an absent key, which skips the call; otherwise a value "done"
        // loads javascript:done().
        String func = json.optString("ok_func");
        if (func.length() > 0) {
            plugin.webView.loadUrl("javascript:" + func + "()");
        }
    }
}
