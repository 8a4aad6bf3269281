package com.brinevik.zjrc.mbank.android.android.activity.lock;

import com.edog.ELibrary;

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
    }
}
