/*
 * Dialog button handler for SplashActivity. A click calls checkAd, which is the same next step
 * VersionCallback takes when the server offers no update.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

class SplashDialogClickListener implements android.content.DialogInterface.OnClickListener {


    final SplashActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIzOQ==");
    }

    SplashDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Update later: the start goes on.
        activity.checkAd();
    }

}
