/*
 * Buffering listener that holds a VideoView. onBufferingUpdate ignores the percentage, so
 * buffering progress has no effect here.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.media.MediaPlayer;

import com.edog.ELibrary;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoView videoView;

    static {
        ELibrary.getLibrary().i1("MTU3MQ==");
    }

    VideoBufferingListener(VideoView view) {
        videoView = view;
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent){    }
}
