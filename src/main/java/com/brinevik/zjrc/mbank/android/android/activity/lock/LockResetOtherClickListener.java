package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.view.View;

import com.edog.ELibrary;

class LockResetOtherClickListener implements View.OnClickListener {

    static{
        ELibrary.getLibrary().i1("");
    }

    final LockResetActivity activity;

    LockResetOtherClickListener(LockResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
