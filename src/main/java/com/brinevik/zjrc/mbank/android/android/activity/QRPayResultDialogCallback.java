package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.ActionCallback;

/**
 * ActionCallback bound to the QRPayFragment it was built with.
 */
class QRPayResultDialogCallback implements ActionCallback {
	final QRPayFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTIwNA==");
    }
	
    QRPayResultDialogCallback(QRPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        // the result was read: a new code for the next payment
        fragment.resetView();
    }
}
