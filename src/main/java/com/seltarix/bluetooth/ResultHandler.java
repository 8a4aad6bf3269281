/*
 * Handler tied to a BluetoothCardConnector. Its class initializer calls the library's i1 once,
 * when the class first loads and before any handler is built.
 */
package com.seltarix.bluetooth;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

final class ResultHandler extends Handler {
    private BluetoothCardConnector owner;

    static {
        ELibrary.getLibrary().i1("NjYw");
    }

    ResultHandler(BluetoothCardConnector mconnector) {
        super();
        this.owner = mconnector;
    }

    @Override
    public final void handleMessage(Message msg) {
    }
}
