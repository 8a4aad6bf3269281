package com.brinevik.android.view.photoselect.view;

import android.view.ScaleGestureDetector;

import com.edog.ELibrary;

/**
 * 描述：缩放手势监听器
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * Final, so each listener stays tied to the one view it was built with.
     */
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
        return false;
    }
}
