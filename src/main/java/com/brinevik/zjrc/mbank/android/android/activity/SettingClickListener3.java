package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click handler kept with a SettingActivity. The onClick body is empty, so a click leaves the
 * activity and its settings unchanged.
 */
class SettingClickListener3 implements View.OnClickListener {



    final SettingActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIyOA==");
    }

    SettingClickListener3(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }

}
