/*
 * A Handler bound to a given Looper whose handleMessage ignores every message; UpmpPayHandler
 * builds it on the main looper and only posts a Runnable with it.
 */
package com.talridex.upmppay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.edog.ELibrary;

final class PayResultHandler extends Handler {

    static {
        ELibrary.getLibrary().i1("NzQ2");
    }

    PayResultHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
