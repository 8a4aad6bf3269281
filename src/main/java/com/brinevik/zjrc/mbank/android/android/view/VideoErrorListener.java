/*
 * Error listener that holds a VideoView. onError returns false, which MediaPlayer treats as
 * unhandled, so it then calls the completion listener.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.media.MediaPlayer;

import com.edog.ELibrary;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoView videoView;

    static {
        ELibrary.getLibrary().i1("MTU3MA==");
    }

    VideoErrorListener(VideoView view) {
        videoView = view;
    }

    public boolean onError(MediaPlayer mp, int what, int extra){
        return false;}
}
