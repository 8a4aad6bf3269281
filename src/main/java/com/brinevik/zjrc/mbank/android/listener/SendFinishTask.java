package com.brinevik.zjrc.mbank.android.listener;

class SendFinishTask implements Runnable {
    final SendSmsTask sendTask;

    SendFinishTask(SendSmsTask task) {
        this.sendTask = task;
    }

    public void run() {
        if (this.sendTask.smsListener.retryCount < 2) {
            this.sendTask.smsListener.sending = false;
            this.sendTask.smsListener.sendButton.setEnabled(true);
        }
        this.sendTask.smsListener.progressDialog.dismiss();
    }
}
