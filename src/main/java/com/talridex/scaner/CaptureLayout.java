package com.talridex.scaner;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.edog.ELibrary;

public class CaptureLayout extends RelativeLayout {
    private SurfaceView mSurfaceView;
    private ViewfinderView mViewFinderView;

    public CaptureLayout(Context context) {
        super(context);
        // Called from the only constructor, so any setup it does is done before the layout is
        // returned.
        init(context);
    }

    private void init(Context context) {
    }

    public SurfaceView getSurfaceView() {
        return null;
    }

    public ViewfinderView getViewfinderView() {
        return null;
    }

    static {
        ELibrary.getLibrary().i1("NzM3");
    }
}
