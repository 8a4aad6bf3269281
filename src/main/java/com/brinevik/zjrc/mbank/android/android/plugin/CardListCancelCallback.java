/*
 * Dialog callback holding a CardListCallback whose confirm and cancel both do nothing, so neither
 * button adds any action to the dialog it is attached to.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class CardListCancelCallback implements DialogCallback {

    static {
        ELibrary.getLibrary().i1("MTUzMA==");
    }

    final CardListCallback callback;

    CardListCancelCallback(CardListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
