package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.app.Activity;
import android.content.DialogInterface;

import com.edog.ELibrary;

final class NetworkSettingsCancelListener implements DialogInterface.OnClickListener {

    
    static {
        ELibrary.getLibrary().i1("MTQyNQ==");
    }
    /**
     * Holds the finish argument of showNetworkSettingsDialog; checkNetwork passes false.
     */
    final boolean flag;
    final Activity activity;

    NetworkSettingsCancelListener(boolean flag, Activity activity) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (flag) {
            activity.finish();
        }
    }
}
