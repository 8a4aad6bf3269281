/*
 * Runs on the handler when the bind server answers with a RspCode other than "0". It shows RspMsg
 * after the failure text and closes the progress dialog.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.widget.Toast;

class BindFailTask implements Runnable {
    final BindRequestTask bindTask;
    final String message;

    BindFailTask(BindRequestTask task, String message) {
        this.bindTask = task;
        this.message = message;
    }

    public void run() {
        Toast.makeText(this.bindTask.owner.context, "绑定失败:" + this.message, Toast.LENGTH_LONG).show();
        this.bindTask.owner.progressDialog2.dismiss();
    }
}
