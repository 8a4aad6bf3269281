/*
 * Prepared listener that holds a VideoView. onPrepared is empty, so nothing starts playback from
 * here once preparation finishes.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.media.MediaPlayer;

import com.edog.ELibrary;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoView videoView;

    static {
        ELibrary.getLibrary().i1("MTU2OA==");
    }

    VideoPreparedListener(VideoView view) {
        videoView = view;
    }

    public void onPrepared(MediaPlayer mp){    }
}
