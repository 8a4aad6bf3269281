package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.edog.ELibrary;

final class NetworkSettingsPositiveListener implements DialogInterface.OnClickListener {

    
    static {
        ELibrary.getLibrary().i1("MTQyNg==");
    }
    /**
     * Activity on which the network settings dialog was shown.
     */
    final Activity activity;

    NetworkSettingsPositiveListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
