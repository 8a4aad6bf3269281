/*
 * Button handler of the retry dialog that TypeSelectedListener shows: the positive button locates
 * the device again through the page, and any other button does nothing here.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.content.DialogInterface;

import com.edog.ELibrary;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final TypeSelectedListener listener;

    static {
        ELibrary.getLibrary().i1("MTQwMQ==");
    }

    DialogConfirmListener(TypeSelectedListener typeSelectedListener) {
        this.listener = typeSelectedListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.page.locate();
        }
    }
}
