/*
 * Answers the retry dialog QRCodeVoRequestCallback shows when a timed code refresh fails. Both
 * buttons set queryRunning back to true, undoing the pause set on failure. Confirm also asks for a
 * new code at once instead of waiting for the 60 s timer.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class QRCodeVoActionListener implements DialogCallback {
	final QRCodeVoRequestCallback callback;

    static {
        ELibrary.getLibrary().i1("MTIxNQ==");
    }

    QRCodeVoActionListener(QRCodeVoRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // Must be true first, because qrQueryRunning sends nothing while it is false.
        callback.fragment.queryRunning = true;
        callback.fragment.qrQueryRunning();
    }

    @Override
    public void onCancel() {
        // tried again at the next refresh
        callback.fragment.queryRunning = true;
    }
}
