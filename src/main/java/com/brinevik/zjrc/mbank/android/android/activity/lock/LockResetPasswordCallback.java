/*
 * Runs the two-step pattern setup of LockResetActivity. It keeps the first drawing in
 * activity.password and compares the second drawing with it.
 */
package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.app.Activity;
import android.content.Context;

import com.edog.ELibrary;

import java.util.Timer;

class LockResetPasswordCallback implements PasswordCallback {

    static{
        ELibrary.getLibrary().i1("");
    }

    final LockResetActivity activity;

    LockResetPasswordCallback(LockResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordInput(String password) {
        // First drawing: store it and clear the view so the pattern can be drawn again to confirm
        // it.
        if (activity.password == null) {
            activity.password = password;
            activity.hintView.setText("请再次绘制手势密码");
            activity.passwordView.reset();
        } else if (activity.password.equals(password)) {
            // The two drawings match, so the pattern and LOCK_OPEN_FLAG are committed in one edit,
            // and RESULT_OK goes back to the caller.
            activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE).edit().putString("LOCK_PASSWORD", password)
                    .putBoolean("LOCK_OPEN_FLAG", true).commit();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // The drawings differ, but the first drawing is kept, so only the confirmation needs
            // to be drawn again.
            activity.hintView.setText("与上次绘制不一致，请重新绘制");
            activity.passwordView.markError();
            new Timer(true).schedule(new LocusResetTask(activity.passwordView), 1000);
        }
    }
}
