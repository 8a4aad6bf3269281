/*
 * Runs on the handler when the SMS request gets a non-200 HTTP status: shows a server-error toast
 * and closes the progress dialog.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.widget.Toast;

class ServerErrorTask implements Runnable {
    final SendSmsTask sendTask;

    ServerErrorTask(SendSmsTask task) {
        this.sendTask = task;
    }

    public void run() {
        Toast.makeText(this.sendTask.smsListener.context, "服务器端异常,通信接口返回数据状态不正常!", Toast.LENGTH_LONG).show();
        this.sendTask.smsListener.progressDialog.dismiss();
    }
}
