package com.talridex.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.edog.ELibrary;
import com.talridex.activity.LaunchActivity;
import com.talridex.base.BaseConstant;
import com.talridex.view.VideoView;

/**
 * 视频播放
 */
public class Video implements BaseConstant {

    private Activity activity;
    /**
     * Shared by every instance and set only by the first constructor call.
     */
    private static AudioManager audioManager;
    /**
     * Display size in pixels, read once in the constructor; a later rotation does not update
     * fullWidth and fullHeight.
     */
    int fullWidth;
    int fullHeight;
    int width;
    int height;
    int beginX;
    int beginY;
    boolean isFullScreen;

    VideoView videoView;
    public String fileUrl;//文件存放路径
    public int videoNotify; //video 消息通知机制的callback
    AbsoluteLayout.LayoutParams restoreLayoutParams; //原始的大小
    ViewGroup viewContainer;//Video的容器
    int seekTime; //暂停时候的时间

    static {
        ELibrary.getLibrary().i1("NzE2");
    }

    /**
     * @param context
     */
    public Video(Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(
                    Context.AUDIO_SERVICE);
        }
        // Display size comes from the launch activity, not the given context, so
        // LaunchActivity.getInstance() must return a live activity before a Video is built.
        this.activity = LaunchActivity.getInstance();
        Display display = activity.getWindowManager().getDefaultDisplay();
        fullWidth = display.getWidth();
        fullHeight = display.getHeight();
        new Object();
    }

    /**
     * videoNotify
     * @param videoNotify
     * @return
     */
    public int setNotify(int videoNotify) {
        this.videoNotify = videoNotify;
        if (videoView != null) {
            videoView.setNotify(videoNotify);
        }
        return 0;
    }
    /**
     * Open the resource for playback
     * @param fileUrl
     * @return
     */
    public int open(String fileUrl) {
        this.fileUrl = fileUrl;
        if (videoView == null) {
            videoView = new VideoView(activity);
            videoView.setNotify(videoNotify);
            viewContainer = LaunchActivity.getInstance().getViewContainer();
            viewContainer.addView(videoView, new AbsoluteLayout.LayoutParams(width, height, beginX, beginY));
        }
        videoView.open(fileUrl);
        return 0;
    }
    /**
     * Play aMedia
     * @return
     */
    public int play() {
        videoView.play();
        return 0;
    }
    /**
     * Continue Play
     * @return
     */
    public int resume() {
        videoView.resume();
        return 0;
    }

    /**
     * Pauses the Media
     * @return
     */
    public int pause() {
        seekTime = videoView.getCurrentTime();
        videoView.pause();
        return 0;
    }
    /**
     * Stops the media
     * @return
     */
    public int stop() {
        videoView.stop();
        return 0;
    }
    /**
     * Set the current playback position
     * @return
     */
    public int seek(int time) {
        seekTime = time;
        return videoView.seek(time);
    }
    /**
     * Return the buffer percentage of the current resource
     * @return
     */
    public int getBufferedTime() {
        return videoView.getBufferTime();
    }
    /**
     *  Return the current position of playback
     * @return
     */
    public int getCurrentTime() {
        return videoView.getCurrentTime();
    }

    /**
     * Return the duration of the resource being opened
     * @return
     */
    public int getTotalTime() {
        return videoView.getTotalTime();
    }
    /**
     * Return the volume of the mediaPlayer high
     * @return
     */
    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
    /**
     * Return the current volume of the mediaplayer
     * @return
     */
    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
    /**
     * Set the volume
     * @param vol
     * @return
     */
    public int setVolume(int vol) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
        return 0;
    }
    /**
     * Destroy the player
     * @return
     */
    public int destroyPlayer() {
        if (videoView != null) {
            viewContainer.removeView(videoView);
            videoView.destroy();
            videoView = null;
        }
        return 0;
    }

    /**
     * Get the file type
     * @return
     */
    public String getFiletype() {
        return videoView.getFileType();
    }
    /**
     * Set the window position
     * @return
     */
    public int setWindow(int x, int y, int w, int h) {
        beginX = x;
        beginY = y;
        width = w;
        height = h;
        isFullScreen = w == fullWidth && h == fullHeight;
        if (videoView != null) {
            videoView.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, x, y));
        }
        return 0;
    }
    /**
     * Get the width
     * @return
     */
    public int getWidth() {
        return width;
    }
    /**
     * Get the height
     * @return
     */
    public int getHeight() {
        return height;
    }
}
