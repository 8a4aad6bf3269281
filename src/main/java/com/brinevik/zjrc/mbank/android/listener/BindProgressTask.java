/*
 * Posted by DeviceBindListener before the request thread starts. It creates and shows the owner's
 * progressDialog2, which the success, fail and error tasks later dismiss.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.app.ProgressDialog;

class BindProgressTask implements Runnable {
    final DeviceBindListener bindListener;

    BindProgressTask(DeviceBindListener listener) {
        this.bindListener = listener;
    }

    public void run() {
        try {
            // If creating or showing the dialog throws, the error is only printed; the later
            // dismiss calls then act on whatever progressDialog2 holds.
            this.bindListener.progressDialog2 = new ProgressDialog(this.bindListener.context);
            this.bindListener.progressDialog2.setProgressStyle(0);
            this.bindListener.progressDialog2.setMessage("正在绑定,请稍等...");
            this.bindListener.progressDialog2.setIndeterminate(false);
            this.bindListener.progressDialog2.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
