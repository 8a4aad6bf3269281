/*
 * Applies pinch zoom to a GestureImageView by writing straight into its scale and matrix fields.
 * The zoom is clamped so the image never shrinks below its fitted size or grows past four times
 * that size.
 */
package com.brinevik.android.view.photoselect.view;

import android.view.ScaleGestureDetector;

import com.edog.ELibrary;

/**
 * 描述：缩放手势监听器
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final GestureImageView imageView;

    static {
        ELibrary.getLibrary().i1("MTEwNQ==");
    }

    ScaleListener(GestureImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Zooms about the fingers, between the fitted size and four times it.
        float factor = detector.getScaleFactor();
        // Example: at scale 3 a factor of 2 would reach 6, so next is clamped to 4 and the applied
        // factor becomes 4 / 3.
        float next = Math.max(1f, Math.min(4f, imageView.scale * factor));
        // Only the part of the factor that survives the clamp is applied, which keeps the matrix
        // in step with scale.
        factor = next / imageView.scale;
        imageView.scale = next;
        // Scaling about the focus point keeps the spot between the fingers still on screen.
        imageView.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        imageView.setImageMatrix(imageView.matrix);
        return true;
    }
}
