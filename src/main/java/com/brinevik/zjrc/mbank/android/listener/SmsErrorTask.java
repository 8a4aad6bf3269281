/*
 * Shows an SMS data error toast and closes the listener's progress dialog. It must run on the
 * handler after SendingDialogTask has created the dialog.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.widget.Toast;

class SmsErrorTask implements Runnable {
    final SmsCodeListener smsListener;

    SmsErrorTask(SmsCodeListener listener) {
        this.smsListener = listener;
    }

    public void run() {
        Toast.makeText(this.smsListener.context, "短信数据发送异常!", Toast.LENGTH_LONG).show();
        this.smsListener.progressDialog.dismiss();
    }
}
