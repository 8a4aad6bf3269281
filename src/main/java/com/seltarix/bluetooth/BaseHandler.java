package com.seltarix.bluetooth;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

final class BaseHandler extends Handler {
    private KeyDeviceManager owner;

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjY0");
    }

    BaseHandler(KeyDeviceManager mdeviceManager) {
        // Binds to the looper of the thread that constructs it.
        super();
        this.owner = mdeviceManager;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 13: the key waits for its button; the caller is told on this thread. 0 (connected) was
        // reported already.
        if (msg.what == 13) {
            owner.returnResultCode(13);
        }
    }
}
