/*
 * Runs on the decode thread and turns camera preview frames into barcode results. Each 100002
 * message carries one frame. decode builds a luminance source from it and runs the multi-format
 * reader, then posts either 100004 with the Result and a cropped greyscale bitmap, or 100003 on
 * failure, to the activity's handler. The static decodeNum counts failed frames for the limit in
 * CaptureActivityHandler, and 100005 ends the thread's looper.
 */
package com.brinevik.common.zxing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.brinevik.common.zxing.camera.CameraManager;

import java.util.Map;

public final class DecodeHandler extends Handler {

    private final CaptureActivity activity;
    private final MultiFormatReader multiFormatReader;
    /**
     * Static, so the count is shared by all instances; CaptureActivityHandler resets it when a
     * scan starts and compares it with its cap after each failure.
     */
    public static int decodeNum = 0;

    public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // decode request carrying a preview frame
            case 100002:
                // obj holds the raw frame bytes, arg1 and arg2 its width and height.
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            // stop the decode thread's looper
            case 100005:
                // Quitting the looper lets DecodeThread.run return, which is what the join in
                // quitSynchronously waits for.
                Looper.myLooper().quit();
                break;
            default:
                break;
        }
    }

    /**
     * 将相机捕获的帧进行二维码图片检测的核心代码
     * 
     * @param data
     * @param width
     * @param height
     */
    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        PlanarYUVLuminanceSource source = CameraManager.get()
                .buildLuminanceSource(data, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // no barcode found in this frame
        } finally {
            // Reset after every frame, found or not, so state kept by decodeWithState does not
            // carry over into the next frame.
            multiFormatReader.reset();
        }
        if (rawResult != null) {
            Message message = Message.obtain(activity.getHandler(), 100004,
                    rawResult);
            Bundle bundle = new Bundle();
            // The bitmap sent with the result is the cropped greyscale image that the source
            // renders.
            bundle.putParcelable(DecodeThread.BARCODE_BITMAP,
                    source.renderCroppedGreyscaleBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(activity.getHandler(), 100003).sendToTarget();
            decodeNum++;
        }
    }
}
