package com.talridex.scaner;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;
import com.talridex.scaner.camera.CameraManager;

public final class CaptureActivityHandler extends Handler {

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private State state;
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
        // The decode thread starts before the preview restarts, because restartPreviewAndDecode
        // hands it frames. state starts as SUCCESS, so that first restart counts as following a
        // finished scan.
        this.activity = activity;
        decodeThread = new DecodeThread(activity,
                new ViewfinderResultPointCallback(activity.getViewfinderView()));
        decodeThread.start();
        state = State.SUCCESS;
        // The preview must be running before decoding is requested, or there is no frame to hand
        // over.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
    }

    /**
     * 重新启动预览和二维码扫描
     */
    private void restartPreviewAndDecode() {
    }

    public void quitSynchronously() {
    }

    static {
        ELibrary.getLibrary().i1("NzM2");
    }
}
