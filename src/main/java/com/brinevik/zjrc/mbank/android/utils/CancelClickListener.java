/*
 * Forwards a negative-button click to the callback's onCancel; with a null callback the click only
 * closes the dialog, as AlertDialog buttons do by default.
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class CancelClickListener implements DialogInterface.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTY2OQ==");
    }

    final DialogCallback callback;

    CancelClickListener(final DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
