/*
 * Dialog button handler for SplashActivity. On click it passes the string it was built with,
 * stored as account, to the activity's openUrl.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

class SplashBindDialogClickListener implements android.content.DialogInterface.OnClickListener {


    final SplashActivity activity;
    final String account;

    static {
        ELibrary.getLibrary().i1("MTIzOA==");
    }

    SplashBindDialogClickListener(SplashActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openUrl(account);
    }


}
