/*
 * Forwards a neutral-button click to the callback's onConfirm, so showOptionsDialog reports its
 * neutral choice like a confirm; a null callback means nothing is called.
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class NeutralClickListener implements DialogInterface.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTY3MA==");
    }

    final DialogCallback callback;

    NeutralClickListener(final DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
