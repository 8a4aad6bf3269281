/*
 * Shows an image that can be pinched to zoom, dragged while zoomed and double-tapped to fit again.
 * Each size change and each double tap calls fit, which rebuilds the shared matrix so the image
 * fills the view's width and sits centred vertically. ScaleListener then adds zoom to that same
 * matrix, and the scroll handler adds translation. The scale field measures zoom relative to the
 * fitted size and decides whether dragging is allowed.
 */
package com.brinevik.android.view.photoselect.view;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.edog.ELibrary;

/**
 * 描述：支持手势操作的图片控件
 */
public class GestureImageView extends ImageView {

    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;

    /**
     * Pixel sizes cached by onSizeChanged. They stay 0 until the first layout, so fit leaves the
     * matrix as identity before then.
     */
    private int viewWidth, viewHeight, imageWidth;
    /**
     * Zoom over the fitted size. ScaleListener keeps it between 1 and 4, and fit sets it back to
     * 1.
     */
    float scale = 1f;

    /**
     * Shared with ScaleListener. Any change to it shows on screen only after setImageMatrix is
     * called.
     */
    Matrix matrix;

    static {
        ELibrary.getLibrary().i1("MTEwNA==");
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        matrix = new Matrix();
        // In MATRIX mode the view draws the drawable through the image matrix; without it, the
        // scaling and moving done here would be ignored.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        // A drag moves the zoomed image; a double tap fits it again.
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At fitted size nothing moves, so a swipe on an image that is not zoomed is
                // consumed without effect.
                if (scale > 1f) {
                    // The scroll distances run from the current event back to the previous one, so
                    // they are negated to make the image follow the finger.
                    matrix.postTranslate(-dx, -dy);
                    setImageMatrix(matrix);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fit();
                return true;
            }
        });
    }

    /** Fits the image to the view's width, centred. */
    void fit() {
        scale = 1f;
        matrix.reset();
        // Without a drawable, or before the view has a width, the matrix stays identity.
        if (getDrawable() != null && viewWidth > 0) {
            imageWidth = getDrawable().getIntrinsicWidth();
            // Example: a 1080-wide view and a 540-wide image give 2. A 400-high image then spans
            // 800 and moves down (1920 - 800) / 2 = 560 in a 1920-high view.
            float fitScale = (float) viewWidth / imageWidth;
            matrix.postScale(fitScale, fitScale);
            matrix.postTranslate(0, (viewHeight - getDrawable().getIntrinsicHeight() * fitScale) / 2);
        }
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
        // Refits on every size change, which also throws away any zoom and drag.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event goes to both detectors, so a pinch and a drag can be recognised from the same
        // stream.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true claims the gesture, so this view keeps receiving the later move and up
        // events.
        return true;
    }
}
