/*
 * A click hands the work to SettingActivity.resetForm.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;

import com.edog.ELibrary;

class SettingResetClickListener implements View.OnClickListener {
	final SettingActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIyNA==");
    }

    SettingResetClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetForm();
    }
}
