/*
 * Handler of the decline button in LoginBindRunnable's prompt. A click posts a LoginFinishRunnable
 * to the activity's handler, and that runnable closes LoginActivity.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

class LoginUnbindClickListener implements DialogInterface.OnClickListener {

    final LoginBindRunnable runnable;

    static {
        ELibrary.getLibrary().i1("MTI2NA==");
    }

    LoginUnbindClickListener(LoginBindRunnable loginBindRunnable) {
        this.runnable = loginBindRunnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        runnable.activity.handler.post(new LoginFinishRunnable(this));
    }

}
