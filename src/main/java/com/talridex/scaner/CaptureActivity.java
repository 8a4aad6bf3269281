package com.talridex.scaner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import com.edog.ELibrary;
import com.google.zxing.Result;

/**
 * The surface callbacks and onResume can arrive in either order. hasSurface records whether the
 * preview surface exists at the moment.
 */
public final class CaptureActivity extends Activity implements
        SurfaceHolder.Callback {

    /**
     * Static so that the static closeScaner has an activity to act on. Whatever it holds stays
     * reachable until it is replaced.
     */
    private static Activity activity;
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private CaptureLayout layout;

    @Override
    public void onCreate(Bundle icicle) {
    }

    @Override
    protected void onResume() {
    }

    @Override
    protected void onPause() {
    }

    @Override
    protected void onDestroy() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * @param rawResult
     *            The barcode that was found.
     * @param barcode
     *            A greyscale bitmap of the camera data which was decoded.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void drawViewfinder() {
    }

    public Handler getHandler() {
        return null;
    }

    ViewfinderView getViewfinderView() {
        return null;
    }

    public static void closeScaner() {
    }

    static {
        ELibrary.getLibrary().i1("NzM1");
    }
}
