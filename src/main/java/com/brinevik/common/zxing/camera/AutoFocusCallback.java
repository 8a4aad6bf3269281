/*
 * Relays the result of one camera autofocus pass to a Handler as a delayed message, so that
 * whoever handles that message can start the next pass. setHandler must be called again before
 * each pass, because the handler is dropped after one message.
 */
package com.brinevik.common.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

final class AutoFocusCallback implements Camera.AutoFocusCallback {

    private static final long AUTOFOCUS_INTERVAL_MS = 1500L;

    private Handler autoFocusHandler;
    private int autoFocusMessage;

    static {
        ELibrary.getLibrary().i1("NzQ0");
    }

    void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
        this.autoFocusHandler = autoFocusHandler;
        this.autoFocusMessage = autoFocusMessage;
    }

    public void onAutoFocus(boolean success, Camera camera) {
        if (autoFocusHandler != null) {
            // The message carries the success flag as its obj, boxed to a Boolean.
            Message message = autoFocusHandler.obtainMessage(autoFocusMessage, success);
            // Simulate continuous autofocus by sending a focus request every
            // AUTOFOCUS_INTERVAL_MS milliseconds.
            // 连续使用自动对焦，每隔AUTOFOCUS_INTERVAL_MS毫秒后发送自动对焦请求
            autoFocusHandler.sendMessageDelayed(message, AUTOFOCUS_INTERVAL_MS);
            // Clearing the handler makes each setHandler call good for one message only; a later
            // onAutoFocus without a new setHandler posts nothing.
            autoFocusHandler = null;
        }
    }
}
