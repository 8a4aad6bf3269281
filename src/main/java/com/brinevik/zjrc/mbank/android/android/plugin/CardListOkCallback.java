/*
 * Callback for the "no card to choose" notice from CardListCallback; both buttons do nothing, so
 * the notice only informs and starts no further action.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class CardListOkCallback implements DialogCallback {

    static {
        ELibrary.getLibrary().i1("MTUyOA==");
    }

    final CardListCallback callback;

    CardListOkCallback(CardListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
