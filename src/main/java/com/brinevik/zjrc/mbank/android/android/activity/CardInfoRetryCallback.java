/*
 * Answers the dialog shown after the card-list request fails. Confirm asks the fragment to reload,
 * and cancel presses back on the host activity and leaves the payment page.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class CardInfoRetryCallback implements DialogCallback {
	final CardInfoCallback callback;

    static {
        ELibrary.getLibrary().i1("MTIxMg==");
    }

    CardInfoRetryCallback(CardInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.fragment.reload();
    }

    @Override
    public void onCancel() {
        callback.fragment.getActivity().onBackPressed();
    }
}
