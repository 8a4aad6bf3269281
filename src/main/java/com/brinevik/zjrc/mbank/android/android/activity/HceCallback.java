/*
 * Dialog callback for HceActivity. Confirming opens the held text as a URI with a view intent, and
 * cancelling closes the activity.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Intent;
import android.net.Uri;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class HceCallback implements DialogCallback {

    final HceActivity activity;
    /**
     * Used only on confirm, as the data URI of the ACTION_VIEW intent. startActivity throws if no
     * installed app handles that URI.
     */
    final String text;
    static {
        ELibrary.getLibrary().i1("MTI0NA==");
    }

    HceCallback(HceActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onConfirm() {
        // The wallet's download page opens in the browser.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

}
