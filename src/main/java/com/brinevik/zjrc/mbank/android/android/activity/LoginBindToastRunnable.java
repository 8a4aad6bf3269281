/*
 * Shows the bind-limit toast on LoginActivity. The activity is reached through the check runnable,
 * the dialog listener and the bind runnable in turn.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

class LoginBindToastRunnable implements Runnable {

    final LoginBindCheckRunnable runnable;

    LoginBindToastRunnable(LoginBindCheckRunnable loginBindCheckRunnable){
        this.runnable = loginBindCheckRunnable;
    }

    @Override
    public void run() {
        runnable.runnable.runnable.activity.showToast("绑定已达上线，请先解绑其他设备");
    }

}
