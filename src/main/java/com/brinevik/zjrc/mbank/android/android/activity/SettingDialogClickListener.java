package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

/**
 * Dialog button handler for SettingActivity with an empty body. The dialog's default handling
 * closes it, and no setting changes.
 */
class SettingDialogClickListener implements android.content.DialogInterface.OnClickListener {


    final SettingActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIyOQ==");
    }

    SettingDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
