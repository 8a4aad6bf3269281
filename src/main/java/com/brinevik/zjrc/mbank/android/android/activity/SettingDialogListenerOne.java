/*
 * Dialog click listener whose onClick has an empty body, so a click on its button changes nothing
 * here.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

class SettingDialogListenerOne implements DialogInterface.OnClickListener {
	final SettingActivity activity;

    SettingDialogListenerOne(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(DialogInterface dialogInterface, int position) {
    }
}
