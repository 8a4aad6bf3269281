package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click handler holding a SettingActivity. onClick runs no code, so clicking the view it is set on
 * has no effect.
 */
class SettingClickListener2 implements View.OnClickListener {


    final SettingActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIyNw==");
    }

    SettingClickListener2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }

}
