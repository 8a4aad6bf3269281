/*
 * Moves the polling steps from the Timer thread to the handler's thread. Message 4097 calls
 * qrQueryRunning and 4098 calls queryResultRunning; other message codes are ignored.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

class QRPayFragmentHandler extends Handler {
	final QRPayFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTIwNg==");
    }
	
    QRPayFragmentHandler(QRPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4097) {
            fragment.qrQueryRunning();
        } else if (msg.what == 4098) {
            fragment.queryResultRunning();
        }
    }
}
