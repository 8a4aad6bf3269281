/*
 * Runs on the handler after a bind request throws or gets a non-200 status: shows a generic
 * failure toast and closes the bind progress dialog.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.widget.Toast;

class BindErrorTask implements Runnable {
    final BindRequestTask bindTask;

    BindErrorTask(BindRequestTask task) {
        this.bindTask = task;
    }

    public void run() {
        Toast.makeText(this.bindTask.owner.context, "绑定失败", Toast.LENGTH_LONG).show();
        this.bindTask.owner.progressDialog2.dismiss();
    }
}
