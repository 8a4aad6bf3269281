/*
 * Drives the scan loop on the main thread. It starts a decode thread, asks the camera for preview
 * frames addressed to that thread, and reacts to the replies. State moves from SUCCESS to PREVIEW
 * when scanning starts, back to SUCCESS when a code is found, and to DONE in quitSynchronously.
 * The message codes are shared with DecodeHandler: 100002 asks for a decode, 100003 and 100004
 * report failure and success, 100005 stops the decode thread, and 100001 is the code given to
 * requestAutoFocus.
 */
package com.brinevik.common.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;
import com.brinevik.common.zxing.camera.CameraManager;
import com.google.zxing.Result;

public final class CaptureActivityHandler extends Handler {

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private State state;
    /**
     * Cap on failed frames per scan; DecodeHandler counts failures in its static decodeNum, which
     * restartPreviewAndDecode sets back to 0.
     */
    private final int decodeMaxNum = 100;

    private static enum State {
        PREVIEW, SUCCESS, DONE
    }

    /**
     * Handler的构造函数
     * 
     * @param activity
     *            相机预览的Activity界面
     */
    CaptureActivityHandler(CaptureActivity activity) {
        this.activity = activity;
        // no formats given: the decode settings choose them
        decodeThread = new DecodeThread(activity, null, null, null,
                new ViewfinderResultPointCallback(activity.getViewfinderView()));
        decodeThread.start();
        // Starting in SUCCESS lets the guard in restartPreviewAndDecode pass on the first call.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // focus again while previewing
            case 100001:
                // Focus is requested again only while previewing, so once a result arrives or quit
                // runs, the focus loop ends.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, 100001);
                }
                break;
            // no code in that frame: the next one, up to decodeMaxNum frames
            case 100003:
                state = State.PREVIEW;
                // Once the failure count reaches decodeMaxNum, no further frame is requested and
                // scanning stops until a restart.
                if (DecodeHandler.decodeNum < decodeMaxNum) {
                    CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), 100002);
                }
                break;
            case 100004:
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = bundle == null ? null
                        : (Bitmap) bundle.getParcelable(DecodeThread.BARCODE_BITMAP);
                // The Result travels in message.obj; the bitmap is optional.
                activity.handleDecode((Result) message.obj, barcode);
                break;
            default:
                break;
        }
    }

    /**
     * 重新启动预览和二维码扫描
     */
    private void restartPreviewAndDecode() {
        // Acts only in SUCCESS, so a restart while already previewing does not queue a second
        // frame request.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            DecodeHandler.decodeNum = 0;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), 100002);
            CameraManager.get().requestAutoFocus(this, 100001);
            activity.drawViewfinder();
        }
    }

    public void quitSynchronously() {
        // DONE is set first, so a late 100001 message no longer requests focus.
        state = State.DONE;
        CameraManager.get().stopPreview();
        // Asks the decode thread's looper to quit, then joins the thread, so no decode is still
        // running when onPause closes the camera.
        Message.obtain(decodeThread.getHandler(), 100005).sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // leaving anyway
        }
        // Drops replies the decode thread posted before it stopped, so handleDecode is not called
        // after pausing.
        removeMessages(100004);
        removeMessages(100003);
    }

    static {
        ELibrary.getLibrary().i1("NzM2");
    }
}
