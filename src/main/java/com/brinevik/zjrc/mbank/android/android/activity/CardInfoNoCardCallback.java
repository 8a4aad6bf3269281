/*
 * Both buttons of the dialog shown for an empty card list do the same thing: they press back on
 * the host activity. Dismissing the message therefore also leaves a page that has nothing to pay
 * with.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class CardInfoNoCardCallback implements DialogCallback {
	final CardInfoCallback callback;

    static {
        ELibrary.getLibrary().i1("MTIxMA==");
    }

    CardInfoNoCardCallback(CardInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // no card pays with this device: nothing to show here
        callback.fragment.getActivity().onBackPressed();
    }

    @Override
    public void onCancel() {
        callback.fragment.getActivity().onBackPressed();
    }
}
