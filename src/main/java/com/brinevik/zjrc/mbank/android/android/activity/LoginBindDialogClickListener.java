/*
 * Handler of the bind button in LoginBindRunnable's prompt. A click posts a LoginBindCheckRunnable
 * to the activity's handler, and that runnable chooses between the limit toast and the binding
 * dialog.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

class LoginBindDialogClickListener implements DialogInterface.OnClickListener {
    final LoginBindRunnable runnable;

    static {
        ELibrary.getLibrary().i1("MTI2Mw==");
    }

    LoginBindDialogClickListener(LoginBindRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        runnable.activity.handler.post(new LoginBindCheckRunnable(this));
    }

}
