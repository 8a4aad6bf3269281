/*
 * Runs once SplashActivity's video is prepared. It reads the screen size first, then fits the
 * video with adjustVideoSize(1), and only then starts playback.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.media.MediaPlayer;

import com.edog.ELibrary;

class SplashMediaPreparedListener implements android.media.MediaPlayer.OnPreparedListener {


    final SplashActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIzMw==");
    }

    SplashMediaPreparedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.readScreenSize();
        activity.adjustVideoSize(1);
        mp.start();
    }

}
