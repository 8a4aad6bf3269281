/*
 * Size listener that holds a VideoView. onVideoSizeChanged ignores the new width and height, so
 * nothing is resized from here.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.media.MediaPlayer;

import com.edog.ELibrary;

class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoView videoView;

    static {
        ELibrary.getLibrary().i1("MTU2Nw==");
    }

    VideoSizeChangeListener(VideoView view) {
        videoView = view;
    }

    public void onVideoSizeChanged(MediaPlayer mediaplayer, int width, int height){    }
}
