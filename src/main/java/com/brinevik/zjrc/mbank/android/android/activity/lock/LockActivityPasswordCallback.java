package com.brinevik.zjrc.mbank.android.android.activity.lock;

import com.edog.ELibrary;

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
    }
}
