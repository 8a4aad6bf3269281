package com.brinevik.zjrc.mbank.android.android.activity;

import android.media.MediaPlayer;

import com.edog.ELibrary;

/**
 * Media error handler for the splash video.
 */
class SplashMediaErrorListener implements android.media.MediaPlayer.OnErrorListener {

    final SplashActivity activity;

    static {
        // Runs once, before any instance is built.
        ELibrary.getLibrary().i1("MTIzMQ==");
    }

    SplashMediaErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // A video that cannot play leaves the splash as it is; the start goes on.
        return true;
    }

}
