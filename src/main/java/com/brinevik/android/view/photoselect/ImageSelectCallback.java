package com.brinevik.android.view.photoselect;

import java.io.File;

/**
 * What MultiImageSelectorFragment tells its activity: a photo chosen or given up (several
 * allowed), the one photo chosen (one allowed), or a photo just taken with the camera.
 */
public interface ImageSelectCallback {

    void onImageSelected(String path);

    void onImageUnselected(String path);

    void onSingleImageSelected(String path);

    void onCameraShot(File imageFile);
}
