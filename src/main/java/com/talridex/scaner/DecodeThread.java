/*
 * Runs a looper thread for decoding and hands out its DecodeHandler. run prepares the looper,
 * creates the handler with the hints, releases the latch and then loops until the handler quits
 * it. getHandler blocks on the latch, so other threads do not get the handler before it exists.
 */
package com.talridex.scaner;

import android.os.Handler;
import android.os.Looper;

import com.edog.ELibrary;
import com.brinevik.common.zxing.CaptureActivity;
import com.brinevik.common.zxing.DecodeHandler;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

    /**
     * Key under which the greyscale bitmap sits in the result message's data bundle.
     */
    public static final String BARCODE_BITMAP = "barcode_bitmap";

    private final CaptureActivity activity;
    private final Hashtable<DecodeHintType, Object> hints;
    private Handler handler;
    /**
     * Counts down once, right after run creates the handler.
     */
    private final CountDownLatch handlerInitLatch;

    DecodeThread(CaptureActivity activity,
            ResultPointCallback resultPointCallback) {
        this.activity = activity;
        handlerInitLatch = new CountDownLatch(1);
        // The result point callback is the only hint set; through it the reader reports candidate
        // points while decoding.
        hints = new Hashtable<DecodeHintType, Object>(3);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                resultPointCallback);
    }

    Handler getHandler() {
        try {
            // If the wait is interrupted, the handler may still be null.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            // the handler is there once the latch is down
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Created on this thread after Looper.prepare, so its messages are handled here.
        handler = new DecodeHandler(activity, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }

    static {
        ELibrary.getLibrary().i1("NzM4");
    }
}
