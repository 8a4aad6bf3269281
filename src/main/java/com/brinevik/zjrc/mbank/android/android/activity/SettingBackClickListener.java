/*
 * Back button of SettingActivity. It finishes the screen without setting a result, so a caller
 * waiting for one receives RESULT_CANCELED.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;

import com.edog.ELibrary;

class SettingBackClickListener implements View.OnClickListener {
	final SettingActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIyMQ==");
    }

    SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
