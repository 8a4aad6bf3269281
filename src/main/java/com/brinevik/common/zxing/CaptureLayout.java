/*
 * Builds the scanner screen in code rather than from a layout resource, and hands CaptureActivity
 * the preview surface and the viewfinder through its two getters.
 */
package com.brinevik.common.zxing;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.edog.ELibrary;

public class CaptureLayout extends RelativeLayout {
    private SurfaceView mSurfaceView;
    private ViewfinderView mViewFinderView;

    public CaptureLayout(Context context) {
        super(context);
        init(context);
    }

    /** The camera preview with the viewfinder drawn over it, both filling the screen. */
    private void init(Context context) {
        mSurfaceView = new SurfaceView(context);
        mViewFinderView = new ViewfinderView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so the viewfinder is drawn above the preview surface.
        addView(mViewFinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public ViewfinderView getViewfinderView() {
        return mViewFinderView;
    }

    static {
        ELibrary.getLibrary().i1("NzM3");
    }
}
