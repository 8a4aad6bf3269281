/*
 * Closes LockSettingActivity from the left button in its title bar; the other handlers have
 * already committed the settings.
 */
package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.view.View;

import com.edog.ELibrary;

class LockSettingClickListener implements View.OnClickListener {

    static{
        ELibrary.getLibrary().i1("");
    }

    final LockSettingActivity activity;

    LockSettingClickListener(LockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
