/*
 * Surface callback that holds a VideoView. All three methods are empty, so creating, changing or
 * destroying the surface neither attaches nor releases anything here.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.view.SurfaceHolder;

import com.edog.ELibrary;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoView videoView;

    static {
        ELibrary.getLibrary().i1("MTU3Mg==");
    }

    VideoSurfaceCallback(VideoView view) {
        videoView = view;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){    }

    public void surfaceCreated(SurfaceHolder holder){    }

    public void surfaceDestroyed(SurfaceHolder holder){    }
}
