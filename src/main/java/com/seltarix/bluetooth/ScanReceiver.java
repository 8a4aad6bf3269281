package com.seltarix.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

final class ScanReceiver extends BroadcastReceiver {
    private KeyDeviceManager owner;

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjY1");
    }

    ScanReceiver(KeyDeviceManager mdeviceManager) {
        super();
        this.owner = mdeviceManager;
    }

    /**
     * Runs on the main thread unless the receiver was registered with a Handler.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
