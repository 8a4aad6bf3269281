/*
 * Runs a full-screen barcode scan and returns the decoded text to the activity that started it.
 * onCreate initializes CameraManager with the application and builds the layout. Once the activity
 * is resumed and the preview surface exists, initCamera opens the camera and creates a
 * CaptureActivityHandler, which drives decoding and calls back into handleDecode. onPause stops
 * that handler before closing the camera, so each resume starts with a fresh handler. A static
 * field holds the current instance so closeScaner can finish it from outside.
 */
package com.brinevik.common.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import com.edog.ELibrary;
import com.brinevik.common.zxing.camera.CameraManager;
import com.brinevik.common.zxing.setting.PreferencesActivity;
import com.google.zxing.Result;

import java.io.IOException;

public final class CaptureActivity extends Activity implements
        SurfaceHolder.Callback {

    /**
     * The instance most recently created; onDestroy clears it only while it still points at this
     * instance, so destroying an older scanner does not drop a newer one.
     */
    private static Activity activity;
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; it tells onResume whether the camera can
     * be opened at once or must wait for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private CaptureLayout layout;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        activity = this;
        CameraManager.init(getApplication());
        layout = new CaptureLayout(this);
        setContentView(layout);
        viewfinderView = layout.getViewfinderView();
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = layout.getSurfaceView().getHolder();
        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens
        // it once the surface exists.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The handler is stopped first so the decode thread has quit before the camera driver
        // closes; nulling it lets initCamera create a new one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        CameraManager.get().closeDriver();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.onDestroy();
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /** Back leaves without a result; Menu opens the decode settings. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Returning true keeps the menu key from also reaching the default handling.
            startActivity(new Intent(this, PreferencesActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands the text to the caller (extra "result") and closes.
     *
     * @param rawResult
     *            The barcode that was found.
     * @param barcode
     *            A greyscale bitmap of the camera data which was decoded.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.restartTimer();
        Intent data = new Intent();
        // Only the text is passed back; the barcode bitmap goes no further than this method.
        data.putExtra("result", rawResult.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If the camera cannot be opened, the failure is logged and no handler is created, so no
        // decoding starts.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            Log.w("CaptureActivity", "no camera", e);
            return;
        }
        // Keeps a repeated surface or resume callback from starting a second decode thread while a
        // handler exists.
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Ignores repeated callbacks so the camera is opened once per surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public void drawViewfinder() {
        // Called from CaptureActivityHandler.restartPreviewAndDecode each time a scan starts.
        viewfinderView.drawViewfinder();
    }

    /**
     * Null before the camera opens and after onPause; DecodeHandler posts its results to this
     * handler.
     */
    public Handler getHandler() {
        return handler;
    }

    ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /** Closes the scanner that is open. */
    public static void closeScaner() {
        if (activity != null) {
            activity.finish();
        }
    }
}
