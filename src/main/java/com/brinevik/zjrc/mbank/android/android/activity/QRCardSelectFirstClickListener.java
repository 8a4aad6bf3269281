package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to the QRCardSelectActivity it was built with.
 */
class QRCardSelectFirstClickListener implements View.OnClickListener {
	final QRCardSelectActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIwMQ==");
    }

    QRCardSelectFirstClickListener(QRCardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
    }
}
