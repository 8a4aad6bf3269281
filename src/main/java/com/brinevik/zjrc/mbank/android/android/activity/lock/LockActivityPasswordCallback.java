/*
 * Checks each drawn pattern against the saved one. A match closes the lock screen, and a miss uses
 * up one of LockActivity's tries.
 */
package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.content.Context;

import com.edog.ELibrary;

import java.util.Timer;

class LockActivityPasswordCallback implements PasswordCallback {

    static{
        ELibrary.getLibrary().i1("");
    }

    final LockActivity activity;

    LockActivityPasswordCallback(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordInput(String password) {
        if (password.equals(activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE).getString("LOCK_PASSWORD", ""))) {
            activity.finish();
            return;
        }
        // Example: tries starts at 5, so the hint counts down 4, 3, 2, 1, and the fifth miss
        // reaches 0 and logs out.
        activity.tries--;
        activity.passwordView.markError();
        if (activity.tries <= 0) {
            activity.hintView.setText("图案错误次数过多，请重新登录");
            activity.logout();
        } else {
            activity.hintView.setText("图案错误，还可以尝试" + activity.tries + "次");
            // The error marks stay for one second before a daemon timer thread clears the view.
            new Timer(true).schedule(new LocusResetTask(activity.passwordView), 1000);
        }
    }
}
