/*
 * Camera helpers for API level 4 and below, which use the camera's current settings in place of
 * lists of supported sizes; the video view setup does nothing.
 */
package com.talridex.view;

import android.hardware.Camera;
import android.view.SurfaceView;

import com.edog.ELibrary;

import java.util.Collections;
import java.util.List;

public class VideoUtils1_4 {
    static {
        ELibrary.getLibrary().i1("NzU2");
    }

    protected static List<Camera.Size> getDefaultCameraSupportedPictureSize(Camera camera){
        // the list of supported sizes came with API level 5
        return Collections.singletonList(camera.getParameters().getPictureSize());
    }
    protected static void initVideoView(SurfaceView surfaceView){
    }
    /**
     * Returns the preview size currently set on the camera, which serves as the default.
     */
    public static Camera.Size getDefaultCameraDefaultPreviewSize(Camera camera){
        return camera.getParameters().getPreviewSize();
    }
}
