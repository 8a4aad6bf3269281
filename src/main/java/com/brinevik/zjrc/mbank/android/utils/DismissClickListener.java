/*
 * Handles a dialog button click by dismissing that dialog; nothing else happens on the click.
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class DismissClickListener implements DialogInterface.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTY3MQ==");
    }

    final DialogCallback callback;

    DismissClickListener(final DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
