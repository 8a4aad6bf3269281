/*
 * Holds SettingActivity, but its onClick has an empty body, so the button it is set on changes
 * nothing beyond the dialog's own handling.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

class SettingDialogListenerTwo implements DialogInterface.OnClickListener {
	final SettingActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIxOQ==");
    }

    SettingDialogListenerTwo(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(DialogInterface dialogInterface, int position) {
    }
}
