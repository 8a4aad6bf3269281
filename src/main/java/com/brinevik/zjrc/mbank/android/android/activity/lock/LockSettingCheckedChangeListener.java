package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.widget.CompoundButton;

import com.edog.ELibrary;

class LockSettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    static{
        ELibrary.getLibrary().i1("");
    }

    final LockSettingActivity activity;

    LockSettingCheckedChangeListener(LockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
