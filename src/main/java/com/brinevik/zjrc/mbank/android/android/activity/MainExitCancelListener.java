/*
 * Cancel handler of MainActivity's exit dialog. It only dismisses the dialog, and the app keeps
 * running.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

class MainExitCancelListener implements android.content.DialogInterface.OnClickListener {


    final MainActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI2Ng==");
    }

    MainExitCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
