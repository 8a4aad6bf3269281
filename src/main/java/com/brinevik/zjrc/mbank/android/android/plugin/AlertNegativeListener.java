/*
 * Runs the page's cancel callback when the alert's negative button is clicked. ShowAlertTask
 * attaches it only when the alert also has an OK button.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.DialogInterface;

import com.edog.ELibrary;

import org.json.JSONObject;

class AlertNegativeListener implements DialogInterface.OnClickListener {

    final ShowAlertTask owner;

    final JSONObject json;

    static {
        ELibrary.getLibrary().i1("MTU0Mg==");
    }

    AlertNegativeListener(ShowAlertTask owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the same cancle_func key as AlertCancelListener, so both cancel-style buttons call
        // one page function. An absent key yields an empty string and no call.
        String func = json.optString("cancle_func");
        if (func.length() > 0) {
            owner.owner.webView.loadUrl("javascript:" + func + "()");
        }
    }
}
