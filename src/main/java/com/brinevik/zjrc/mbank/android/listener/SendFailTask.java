/*
 * Runs on the handler when the SMS server returns a RspCode other than "0". It shows RspMsg after
 * the failure text and closes the progress dialog.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.widget.Toast;

class SendFailTask implements Runnable {
    final SendSmsTask sendTask;
    final String message;

    SendFailTask(SendSmsTask task, String message) {
        this.sendTask = task;
        this.message = message;
    }

    public void run() {
        Toast.makeText(this.sendTask.smsListener.context, "发送失败:" + this.message, Toast.LENGTH_LONG).show();
        this.sendTask.smsListener.progressDialog.dismiss();
    }
}
