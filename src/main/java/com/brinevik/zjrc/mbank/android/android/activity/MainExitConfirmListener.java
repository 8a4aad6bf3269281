/*
 * Confirm handler of MainActivity's exit dialog. A click calls exitApp on the activity, and the
 * dialog is not dismissed here.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

class MainExitConfirmListener implements android.content.DialogInterface.OnClickListener {


    final MainActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI2NQ==");
    }

    MainExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitApp();
    }

}
