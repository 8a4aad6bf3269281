/*
 * Runs on the handler when SendSmsTask throws: shows a send-failure toast and closes the request
 * progress dialog.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.widget.Toast;

class SendExceptionTask implements Runnable {
    final SendSmsTask sendTask;

    SendExceptionTask(SendSmsTask task) {
        this.sendTask = task;
    }

    public void run() {
        Toast.makeText(this.sendTask.smsListener.context, "动态密码发送失败!", Toast.LENGTH_LONG).show();
        this.sendTask.smsListener.progressDialog.dismiss();
    }
}
