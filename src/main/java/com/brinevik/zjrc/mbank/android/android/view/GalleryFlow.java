package com.brinevik.zjrc.mbank.android.android.view;

import android.content.Context;
import android.graphics.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.edog.ELibrary;

/**
 * Gallery subclass whose children go through getChildStaticTransformation, using camera,
 * maxRotation and zoomDepth.
 */
public class GalleryFlow extends Gallery {
    private Camera camera = new Camera(); 
    private int maxRotation = 30; 
    private int zoomDepth = - 130;
    private int centerPosition;
    private GallerySelectListener onItemSelectListener=null;
    private int lastPosition;
    private Context context;
    int currentPosition;
    boolean isCoverflow;
    protected GalleryIndexListener indexListener;

    static {
        // Runs once when the class loads, before any constructor.
        ELibrary.getLibrary().i1("MTU0Nw==");
    }

    public GalleryFlow(Context context) {
        super(context);
        this.context = context;
        // Without this flag Gallery never asks getChildStaticTransformation for child
        // transformations.
        this.setStaticTransformationsEnabled(true);
        // All three constructors store the context and set the flag before init runs.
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
    public int getCurrentPosition() {
    	
    	return 0;
    }
    public int getLastPosition() {
    	
    	return 0;
    }
    public int getMaxRotationAngle() {
    	
    	return 0;
    }
    public int getMaxZoom() {
    	
    	return 0;
    }
    public AdapterView.OnItemSelectedListener getOnItemSelectListener() {
    	
    	return null;
    }
    void init() {
    	
    }
    public void setCurrentPosition(int currentPosition) {
        
    }
    public void setLastPosition(int lastPosition) {
        
    }
    public void setMaxRotationAngle(int maxRotationAngle) {
        
    }
    public void setMaxZoom(int maxZoom) {
    	
    }
    public void setOnSelectedChange(GalleryIndexListener sc){
    	
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    	
    }
    private void transformChild(View child, Transformation t, int offset) {
    	
    }
    private static int getViewCenter(View view) {
    	
    	return 0;
    }
    private int getChildSpacing() {
    	
    	return 0;
    }
    private int getCenterOfCoverflow() {
    	
    	return 0;
    }
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation transformation) {
    	
        // Returning false tells the framework that no static transformation applies to this child.
        return false;
    }
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Returning false reports the touch as not handled, so the parent may handle it.
		return false;
	}
}
