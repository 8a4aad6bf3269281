/*
 * Posted by SmsCodeListener before the request thread starts. It creates and shows progressDialog,
 * which every result task dismisses, so it must be queued ahead of them on the same handler.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.app.ProgressDialog;

class SendingDialogTask implements Runnable {
    final SmsCodeListener smsListener;

    SendingDialogTask(SmsCodeListener listener) {
        this.smsListener = listener;
    }

    public void run() {
        this.smsListener.progressDialog = new ProgressDialog(this.smsListener.context);
        this.smsListener.progressDialog.setProgressStyle(0);
        this.smsListener.progressDialog.setMessage("正在请求数据,请稍等...");
        this.smsListener.progressDialog.setIndeterminate(false);
        this.smsListener.progressDialog.show();
    }
}
