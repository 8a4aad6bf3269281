package com.seltarix.bluetooth2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.edog.ELibrary;

/**
 * Receives GattManager messages on the tspMessage looper, and handleMessage ignores every message.
 */
final class TspMessageHandler extends Handler {
    private BleTspClient owner;


    static {
        ELibrary.getLibrary().i1( "Njcz" );
    }


    TspMessageHandler(BleTspClient bleTspClient, Looper looper) {
        super( looper );
        this.owner = bleTspClient;
    }

    @Override
    public final void handleMessage(Message message) {
    }
}
