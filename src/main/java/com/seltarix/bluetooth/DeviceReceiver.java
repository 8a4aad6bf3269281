package com.seltarix.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

public final class DeviceReceiver extends BroadcastReceiver {
    private String deviceName;
    private KeyDeviceManager owner;

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjY2");
    }

    public DeviceReceiver(KeyDeviceManager mdeviceManager) {
        super();
        this.owner = mdeviceManager;
    }

    /**
     * Runs on the main thread unless the receiver was registered with a Handler. It must be
     * unregistered from the Context it was registered with.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
