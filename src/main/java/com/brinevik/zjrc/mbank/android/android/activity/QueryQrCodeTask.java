/*
 * Runs on the Timer's own thread every 60 s and only sends message 4097 to the fragment's handler,
 * which makes the request on its own thread.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.brinevik.log.Logger;

import java.util.TimerTask;

class QueryQrCodeTask extends TimerTask {
	final QRPayFragment fragment;

    QueryQrCodeTask(QRPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Logged at error level on each tick.
        Logger.logErrorMessage("QRPayFragment", "mQueryQRcodeTask Running111");
        fragment.handler.sendEmptyMessage(4097);
    }
}
