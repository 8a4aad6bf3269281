package com.brinevik.zjrc.mbank.android.listener;

import android.widget.Toast;

class SmsErrorTask implements Runnable {
    final SmsCodeListener smsListener;

    SmsErrorTask(SmsCodeListener listener) {
        this.smsListener = listener;
    }

    public void run() {
        Toast.makeText(this.smsListener.context, "短信数据发送异常!", 1).show();
        this.smsListener.progressDialog.dismiss();
    }
}
