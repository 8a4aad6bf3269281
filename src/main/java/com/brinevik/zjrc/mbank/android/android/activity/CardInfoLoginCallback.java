/*
 * Answers the confirm dialog CardInfoCallback shows when the first card needs a login. Confirm
 * opens LoginActivity for a result. Cancel presses back on the activity holding the payment page.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Intent;
import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class CardInfoLoginCallback implements DialogCallback {
	final CardInfoCallback callback;

    static {
        ELibrary.getLibrary().i1("MTIxMw==");
    }

    CardInfoLoginCallback(CardInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // the login screen; its result (8193) loads the cards again
        callback.fragment.startActivityForResult(new Intent(callback.fragment.getActivity(), LoginActivity.class), 8193);
    }

    @Override
    public void onCancel() {
        // Declining the login leaves the payment page, which has no code to show.
        callback.fragment.getActivity().onBackPressed();
    }
}
