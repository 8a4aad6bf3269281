package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class CallConfirmCallback implements DialogCallback {

    static {
        ELibrary.getLibrary().i1("MTUzMg==");
    }

    final CallConfirmTask task;

    CallConfirmCallback(CallConfirmTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
