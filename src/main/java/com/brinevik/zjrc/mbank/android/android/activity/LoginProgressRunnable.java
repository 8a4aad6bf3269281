/*
 * Creates and shows LoginActivity's login progress dialog. The back key is disabled on the dialog,
 * so the user cannot close it with Back while the login runs.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

class LoginProgressRunnable implements Runnable {

    final LoginActivity activity;

    LoginProgressRunnable(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog = activity.createProgressDialog("正在登录,请稍等...");
        activity.progressDialog.setBackEnabled(false);
        activity.progressDialog.show();
    }
}
