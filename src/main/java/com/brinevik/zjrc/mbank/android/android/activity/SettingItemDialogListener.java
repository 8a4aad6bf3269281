/*
 * Keeps the SettingActivity and the item labels given at construction. onClick has an empty body,
 * so picking an item changes nothing here.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

class SettingItemDialogListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;
	final String[] items;

    static {
        ELibrary.getLibrary().i1("MTIyMA==");
    }

    SettingItemDialogListener(SettingActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
