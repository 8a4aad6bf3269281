package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

/**
 * Dialog button handler for SettingHisListActivity with an empty body. The dialog's default
 * handling closes it, and the list is left unchanged.
 */
class SettingHisListDialogClickListener implements android.content.DialogInterface.OnClickListener {


    final SettingHisListActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIzMA==");
    }

    SettingHisListDialogClickListener(SettingHisListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
