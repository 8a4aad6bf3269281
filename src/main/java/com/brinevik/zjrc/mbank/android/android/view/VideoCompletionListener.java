/*
 * Completion listener that holds a VideoView. onCompletion is empty, so reaching the end of
 * playback triggers nothing here.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.media.MediaPlayer;

import com.edog.ELibrary;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoView videoView;

    static {
        ELibrary.getLibrary().i1("MTU2OQ==");
    }

    VideoCompletionListener(VideoView view) {
        videoView = view;
    }

    public void onCompletion(MediaPlayer mediaplayer){    }
}
