/*
 * Stops the preview view's video capture on any MediaRecorder info event, such as the maximum
 * duration being reached; the what and extra codes are not examined.
 */
package com.talridex.view;

import android.media.MediaRecorder;

import com.edog.ELibrary;

class RecorderInfoListener implements MediaRecorder.OnInfoListener {

    final PreviewView previewView;

    static {
        ELibrary.getLibrary().i1("NzU1");
    }

    RecorderInfoListener(PreviewView previewView) {

        this.previewView = previewView;
    }

    /**
     * 录像结束时的回调
     */
    public void onInfo(MediaRecorder mediarecorder, int i, int j) {
        previewView.stopVideoCapture();
    }
}
