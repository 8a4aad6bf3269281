/*
 * Runs on the handler after the code is sent. It shows a toast with the phone tail, closes the
 * dialog, disables the button and starts the 60-second countdown that re-enables it.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.widget.Toast;

class SendSuccessTask implements Runnable {
    final SendSmsTask sendTask;

    SendSuccessTask(SendSmsTask task) {
        this.sendTask = task;
    }

    public void run() {
        Toast.makeText(this.sendTask.smsListener.context, "短信验证码已成功发送到您尾号为" + this.sendTask.smsListener.phoneTail + "的手机上！", Toast.LENGTH_LONG).show();
        this.sendTask.smsListener.progressDialog.dismiss();
        this.sendTask.smsListener.sendButton.setEnabled(false);
        this.sendTask.smsListener.countDownTimer.start();
    }
}
