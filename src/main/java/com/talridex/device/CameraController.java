package com.talridex.device;

/**
 * Hands the results of the camera (PreviewView) back to the native engine.
 */
public final class CameraController {
    private static final CameraController instance = new CameraController();

    public static CameraController getInstance() {
        return instance;
    }

    /**
     * Tells the engine that the capture with this callback id is done and saved at path.
     */
    public native void cameraCaptureCallback(int callbackId, String path);
}
