/*
 * Closes LoginActivity when LoginUnbindClickListener posts it, which happens after the user
 * declines device binding.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

class LoginFinishRunnable implements Runnable {

    final LoginUnbindClickListener runnable;

    LoginFinishRunnable(LoginUnbindClickListener loginUnbindClickListener){
        this.runnable = loginUnbindClickListener;
    }

    @Override
    public void run() {
        runnable.runnable.activity.finish();
    }

}
