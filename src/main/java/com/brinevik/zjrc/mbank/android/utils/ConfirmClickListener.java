/*
 * Forwards a positive-button click to the callback's onConfirm; DialogUtil may pass a null
 * callback, in which case the click just closes the dialog.
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTY2Mg==");
    }

    final DialogCallback callback;

    ConfirmClickListener(final DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
