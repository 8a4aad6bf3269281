/*
 * Camera helpers for API level 5 and above: they read the camera's supported picture sizes, take
 * its first supported preview size as the default, and put a video surface in the media overlay
 * layer.
 */
package com.talridex.view;

import android.hardware.Camera;
import android.view.SurfaceView;

import com.edog.ELibrary;

import java.util.List;

public class VideoUtils5_ {
    static {
        ELibrary.getLibrary().i1("NzU3");
    }

    protected static void initVideoView(SurfaceView surfaceView){
        surfaceView.setZOrderMediaOverlay(true);
    }
    protected static List<Camera.Size> getDefaultCameraSupportedPictureSize(Camera camera){
        return camera.getParameters().getSupportedPictureSizes();
    }
    public static Camera.Size getDefaultCameraDefaultPreviewSize(Camera camera){
        return camera.getParameters().getSupportedPreviewSizes().get(0);
    }
}
