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
        return 0;
    }
    /**
     * Open the resource for playback
     * @param fileUrl
     * @return
     */
    public int open(String fileUrl) {
        return 0;
    }
    /**
     * Play aMedia
     * @return
     */
    public int play() {
        return 0;
    }
    /**
     * Continue Play
     * @return
     */
    public int resume() {
        return 0;
    }

    /**
     * Pauses the Media
     * @return
     */
    public int pause() {
        return 0;
    }
    /**
     * Stops the media
     * @return
     */
    public int stop() {
        return 0;
    }
    /**
     * Set the current playback position
     * @return
     */
    public int seek(int time) {
        return 0;
    }
    /**
     * Return the buffer percentage of the current resource
     * @return
     */
    public int getBufferedTime() {
        return 0;
    }
    /**
     *  Return the current position of playback
     * @return
     */
    public int getCurrentTime() {
        return 0;
    }

    /**
     * Return the duration of the resource being opened
     * @return
     */
    public int getTotalTime() {
        return 0;
    }
    /**
     * Return the volume of the mediaPlayer high
     * @return
     */
    public int getMaxVolume() {
        return 0;
    }
    /**
     * Return the current volume of the mediaplayer
     * @return
     */
    public int getVolume() {
        return 0;
    }
    /**
     * Set the volume
     * @param vol
     * @return
     */
    public int setVolume(int vol) {
        return 0;
    }
    /**
     * Destroy the player
     * @return
     */
    public int destroyPlayer() {
        return 0;
    }

    /**
     * Get the file type
     * @return
     */
    public String getFiletype() {
        return null;
    }
    /**
     * Set the window position
     * @return
     */
    public int setWindow(int x, int y, int w, int h) {
        return 0;
    }
    /**
     * Get the width
     * @return
     */
    public int getWidth() {
        return 0;
    }
    /**
     * Get the height
     * @return
     */
    public int getHeight() {
        return 0;
    }
}
