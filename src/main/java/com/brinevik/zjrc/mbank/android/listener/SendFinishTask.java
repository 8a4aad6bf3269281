/*
 * Posted last by every SendSmsTask run. It clears sending while fewer than two tries are used,
 * then closes the progress dialog.
 */
package com.brinevik.zjrc.mbank.android.listener;

class SendFinishTask implements Runnable {
    final SendSmsTask sendTask;

    SendFinishTask(SendSmsTask task) {
        this.sendTask = task;
    }

    public void run() {
        // The button stays as the answer left it: the countdown enables it again.
        if (this.sendTask.smsListener.retryCount < 2) {
            this.sendTask.smsListener.sending = false;
        }
        this.sendTask.smsListener.progressDialog.dismiss();
    }
}
