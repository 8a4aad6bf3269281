/*
 * Service connection for MainActivity that does nothing but log the connect and disconnect events
 * with the component name.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.edog.ELibrary;
import com.brinevik.log.Logger;

class MainServiceConnection implements ServiceConnection {



    final MainActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI2Nw==");
    }

    MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The service works on its own (lock flag, task queue); the window only keeps it running.
        Logger.logDebug("MainServiceConnection", "connected " + name);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this when the service's process goes away unexpectedly, not on unbind. The
        // binding stays in place and reconnects when the service restarts.
        Logger.logDebug("MainServiceConnection", "disconnected " + name);
    }

}
