package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.edog.ELibrary;

/**
 * Tracks MainActivity's binding to a service.
 */
class MainServiceConnection implements ServiceConnection {



    final MainActivity activity;

    static {
        // Runs once, when this class is first initialized.
        ELibrary.getLibrary().i1("MTI2Nw==");
    }

    MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}
