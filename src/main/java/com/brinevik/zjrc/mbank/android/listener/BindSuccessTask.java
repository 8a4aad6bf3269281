/*
 * Runs on the handler after a successful bind. It closes the binding form's alert dialog and the
 * progress dialog, shows the server's message and passes the owner's bindResult to
 * LoginActivity.onDeviceBound.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.widget.Toast;

class BindSuccessTask implements Runnable {
    final BindRequestTask bindTask;
    final String message;

    BindSuccessTask(BindRequestTask task, String message) {
        this.bindTask = task;
        this.message = message;
    }

    public void run() {
        this.bindTask.owner.alertDialog.dismiss();
        this.bindTask.owner.progressDialog2.dismiss();
        Toast.makeText(this.bindTask.owner.context, this.message, Toast.LENGTH_LONG).show();
        this.bindTask.owner.loginActivity.onDeviceBound(this.bindTask.owner.bindResult);
    }
}
