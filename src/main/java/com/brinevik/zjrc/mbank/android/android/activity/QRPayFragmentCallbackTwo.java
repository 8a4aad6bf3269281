package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.ActionCallback;

/**
 * ActionCallback bound to the QRPayFragment it was built with.
 */
class QRPayFragmentCallbackTwo implements ActionCallback {
	final QRPayFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTIwNQ==");
    }
	
    QRPayFragmentCallbackTwo(QRPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
    }
}
