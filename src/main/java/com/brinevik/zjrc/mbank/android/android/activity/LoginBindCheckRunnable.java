/*
 * Runs on LoginActivity's handler after the user chooses to bind the device. It reaches the
 * activity and the login data through the chain LoginBindDialogClickListener, then
 * LoginBindRunnable. If the activity's bindFlag is "1", it posts a toast saying the bind limit is
 * reached. Otherwise it builds the device-binding view, registers an SMS content observer that
 * feeds that view, and shows a dialog holding the view.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Handler;

import com.brinevik.zjrc.mbank.android.android.view.DeviceBindView;
import com.brinevik.zjrc.mbank.android.utils.crypto.CipherUtil;
import com.brinevik.zjrc.mbank.android.utils.sms.SmsObserver;

class LoginBindCheckRunnable implements Runnable {

    /**
     * Holds the click listener. runnable.runnable is then the LoginBindRunnable that carries
     * activity, jsonObject and response.
     */
    final LoginBindDialogClickListener runnable;

    LoginBindCheckRunnable(LoginBindDialogClickListener loginBindDialogClickListener){
        this.runnable = loginBindDialogClickListener;
    }

    @Override
    public void run() {
        // equals is called on bindFlag, so bindFlag must be set before this runs. The toast goes
        // through the handler as a separate message.
        if (runnable.runnable.activity.bindFlag.equals("1")) {
            runnable.runnable.activity.handler.post(new LoginBindToastRunnable(this));
        } else {
            DeviceBindView bindView = new DeviceBindView(
                    runnable.runnable.activity.hostActivity,
                    runnable.runnable.activity,
                    runnable.runnable.jsonObject);
            runnable.runnable.activity.smsObserver = new SmsObserver(
                    new Handler(),
                    runnable.runnable.activity,
                    bindView);
            runnable.runnable.activity.getContentResolver().registerContentObserver(
                    Uri.parse("content://sms/"),
                    true,
                    runnable.runnable.activity.smsObserver);
            runnable.runnable.activity.bindDialog = new AlertDialog.Builder(runnable.runnable.activity.hostActivity)
                    .setTitle("设备绑定")
                    .setView(bindView.createView(
                            CipherUtil.encrypt(runnable.runnable.activity.secret),
                            runnable.runnable.activity.bindKey,
                            runnable.runnable.response.getCUS_NO(),
                            runnable.runnable.response.getMOBILE())
                    )
                    .setNegativeButton(2131165201, null)
                    .create();
            // The view receives the dialog only after create() has built it, and show() comes
            // last.
            bindView.setBindView(runnable.runnable.activity.bindDialog);
            runnable.runnable.activity.bindDialog.show();
        }
    }
}
