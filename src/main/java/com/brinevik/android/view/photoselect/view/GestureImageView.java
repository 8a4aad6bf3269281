package com.brinevik.android.view.photoselect.view;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.edog.ELibrary;

/**
 * 描述：支持手势操作的图片控件
 */
public class GestureImageView extends ImageView {

    /**
     * Taps and pinches use separate detectors; ScaleGestureDetector handles the pinch.
     */
    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;

    private int viewWidth, viewHeight, imageWidth;
    /**
     * A scale of 1 means the image starts unscaled.
     */
    private float scale = 1f;

    private Matrix matrix;

    static {
        ELibrary.getLibrary().i1("MTEwNA==");
    }

    /**
     * Both constructors end in init, so shared setup lives there.
     */
    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
