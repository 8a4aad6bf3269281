package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.content.Intent;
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
    /**
     * On: a pattern is set first, and the lock is on only when it is saved. Off: at once.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !activity.prefs.getBoolean("LOCK_OPEN_FLAG", false)) {
            activity.startActivityForResult(new Intent(activity, LockResetActivity.class), 1);
        } else if (!isChecked) {
            activity.prefs.edit().putBoolean("LOCK_OPEN_FLAG", false).commit();
            activity.initViews3();
        }
    }
}
