package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click handler bound to a SettingActivity. Its onClick has an empty body, so a click on its view
 * changes nothing.
 */
class SettingClickListener1 implements View.OnClickListener {


    final SettingActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIyNg==");
    }

    SettingClickListener1(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }

}
