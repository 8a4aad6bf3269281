/*
 * Cover-flow gallery: each child is turned about its vertical axis and pushed back in depth
 * according to how far its centre lies from the gallery's centre. Every constructor switches
 * static transformations on, so Gallery asks getChildStaticTransformation about each child. That
 * method computes an angle and hands it to transformChild, which builds the Camera matrix. The
 * centre is cached in onSizeChanged, and each touch release starts a GalleryPositionTask on this
 * gallery.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.edog.ELibrary;

public class GalleryFlow extends Gallery {
    private Camera camera = new Camera(); 
    private int maxRotation = 30; 
    private int zoomDepth = - 130;
    private int centerPosition;
    private GalleryItemSelectListener onItemSelectListener=null;
    private int lastPosition;
    private Context context;
    int currentPosition;
    boolean isCoverflow;
    protected GalleryIndexListener indexListener;

    static {
        ELibrary.getLibrary().i1("MTU0Nw==");
    }

    public GalleryFlow(Context context) {
        super(context);
        this.context = context;
        this.setStaticTransformationsEnabled(true);
        this.init();
    }
    public GalleryFlow(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        this.setStaticTransformationsEnabled(true);
        this.init();
    }
    public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        this.context = context;
        this.setStaticTransformationsEnabled(true);
        this.init();
    }
    /**
     * Reads the gallery's selection, not the currentPosition field that setCurrentPosition stores.
     */
    public int getCurrentPosition() {
        return getSelectedItemPosition();
    }
    public int getLastPosition() {
        return lastPosition;
    }
    public int getMaxRotationAngle() {
        return maxRotation;
    }
    public int getMaxZoom() {
        return zoomDepth;
    }
    public AdapterView.OnItemSelectedListener getOnItemSelectListener() {
        return onItemSelectListener;
    }
    /**
     * Installs the gallery's own selection listener; a later setOnItemSelectedListener call
     * replaces it.
     */
    void init() {
        onItemSelectListener = new GalleryItemSelectListener(this);
        setOnItemSelectedListener(onItemSelectListener);
        isCoverflow = true;
    }
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
    public void setMaxRotationAngle(int maxRotationAngle) {
        maxRotation = maxRotationAngle;
    }
    public void setMaxZoom(int maxZoom) {
        zoomDepth = maxZoom;
    }
    public void setOnSelectedChange(GalleryIndexListener sc){
        indexListener = sc;
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached only here, so padding changed later without a size change leaves the old centre.
        centerPosition = getCenterOfCoverflow();
        super.onSizeChanged(w, h, oldw, oldh);
    }
    private void transformChild(View child, Transformation t, int offset) {
        // offset is the angle: the further from the centre, the more turned and the further back
        camera.save();
        Matrix matrix = t.getMatrix();
        int width = child.getLayoutParams().width;
        int height = child.getLayoutParams().height;
        camera.translate(0.0f, 0.0f, 100.0f);
        if (isCoverflow && offset != 0) {
            // Adds depth that grows with the angle. zoomDepth / 10 is integer division, so with
            // offset 30 and zoomDepth -130 the extra is 60 + 13 = 73 on top of the base 100.
            camera.translate(0.0f, 0.0f, Math.abs(offset) * 2 - zoomDepth / 10);
        }
        camera.rotateY(offset);
        camera.getMatrix(matrix);
        // Moving the pivot to the child's middle before the turn and back after it makes the turn
        // happen about its centre. That middle comes from its layout params, not its measured
        // size.
        matrix.preTranslate(-(width / 2), -(height / 2));
        matrix.postTranslate(width / 2, height / 2);
        // Returns the camera to its state at save, so one child's translation never carries into
        // the next.
        camera.restore();
    }
    private static int getViewCenter(View view) {
        return view.getLeft() + view.getWidth() / 2;
    }
    /** How far from the centre a child turns fully. */
    private int getChildSpacing() {
        // At least 1, so the angle never divides by zero while the width is 0 or 1.
        return Math.max(1, getWidth() / 2);
    }
    private int getCenterOfCoverflow() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation transformation) {
        transformation.clear();
        transformation.setTransformationType(Transformation.TYPE_MATRIX);
        // The angle grows linearly with distance: width 800 gives spacing 400, and a child centred
        // 200 px left of centre gets 200 / 400 * 30 = 15 degrees. The clamp then caps anything
        // further than the spacing at maxRotation, either way.
        int angle = (int) ((float) (centerPosition - getViewCenter(child)) / getChildSpacing() * maxRotation);
        transformChild(child, transformation, Math.max(-maxRotation, Math.min(maxRotation, angle)));
        return true;
    }
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		// The gallery handles the event first, and its result is returned unchanged.
		boolean handled = super.onTouchEvent(event);
		// when the fling has settled, the index listener hears the code in the middle
		if (event.getAction() == MotionEvent.ACTION_UP) {
			new GalleryPositionTask(this).execute();
		}
		return handled;
	}
}
