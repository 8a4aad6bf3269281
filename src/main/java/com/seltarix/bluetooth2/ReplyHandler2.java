package com.seltarix.bluetooth2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.edog.ELibrary;
import com.seltarix.reader.CardHandle;

// 用于处理从Q2T返回过来的信息
final class ReplyHandler2 extends Handler {
    static {
        // Runs once when the class is first loaded, before any handler exists.
        ELibrary.getLibrary().i1("Njc4");
    }

    private final CardHandle session;
    private TspConnection owner;

    ReplyHandler2(TspConnection owner, Looper looper,
                  CardHandle session) {
        super(looper);
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final void handleMessage(Message msg) {
    }
}
