package com.talridex.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;

/**
 * 多媒体类,用于管理设备的音频播放
 */
public class Audio implements MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, BaseConstant {

    private static final String RTSP_URL_HEADER = "rtsp://";
    //网络流文件播放需要的文件头
    private static final String HTTP_URL_HEADER = "http://";
    //文件播放需要的文件头
    private static final String FILE_URL_HEADER = "file://";
    /**
     * Shared by every instance; set from the first Context passed to a constructor and kept while
     * the class is loaded.
     */
    private static AudioManager audioManager;

    private String fileType;
    private int handle;
    private MediaPlayer mediaPlayer;
    private int audioPlayerNotify; // 播放器通知类型，指示是否需要回调这个事件
    private int mCurrentBufferPercentage; // 缓冲状态
    //定义mediaplayer播放的状态，播放器可能处在的状态
    private final static int XF_AUDIO_PLAYER_INI = 0;
    private final static int XF_AUDIO_PLAYER_OPENING = 1;
    private final static int XF_AUDIO_PLAYER_OPENING_MEDIA = 2;
    private final static int XF_AUDIO_PLAYER_OPENMEDIA_OK = 0;
    private final static int XF_AUDIO_PLAYER_SEEK_OK = 4;
    private final static int XF_AUDIO_PLAYER_STOPPED = 3;
    private final static int XF_AUDIO_PLAYER_PAUSE = 4;
    private final static int XF_AUDIO_PLAYER_PLAYING = 5;
    private final static int XF_AUDIO_PLAYER_PLAY_COMPLETE = 3;

    private final static int XF_AUDIO_PLAYER_ERR_UNKOWN = 0;
    private final static int XF_AUDIO_PLAYER_ERR_NO_FILE = 1;
    private final static int XF_AUDIO_PLAYER_ERR_BAD_DATA = 2;

    //定义audioplayer推送给用户的消息，播放器的异步消息
    private final static int XF_AUDIO_PLAYER_MSG_STATE_CHANGED = 0;
    private final static int XF_AUDIO_PLAYER_MSG_HINT_INFO = 1;
    private final static int XF_AUDIO_PLAYER_MSG_ERROR = 2;

    static {
        ELibrary.getLibrary().i1("NzE1");
    }

    /**
     * 构造函数
     * @param context
     */
    public Audio(Context context) {
        // Only the first constructor call fills audioManager; contexts passed later are not used
        // for it.
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(
                    Context.AUDIO_SERVICE);
        }
        // Each Audio owns exactly one MediaPlayer.
        mediaPlayer = new MediaPlayer();
        //Return Mediaplyer to the Idle state
        mediaPlayer.reset();
    }

    /**
     *  Provider the notify handle by caller
     * @param notifyHandle
     * @param sourceHandle
     * @return
     */
    public int setNotify(int notifyHandle, int sourceHandle) {
        audioPlayerNotify = notifyHandle;
        handle = sourceHandle;
        return 0;
    }
    /**
     * Get the type of the file being played
     * @return
     */
    public String getPlayFileType() {
        return fileType;
    }
    /**
     * Open the resource for playback
     * @param szURL
     * @return
     */
    public int open(final String szURL) {
        playerStateNotify(XF_AUDIO_PLAYER_MSG_STATE_CHANGED, XF_AUDIO_PLAYER_OPENING, 0, 0);
        String path = szURL;
        if (szURL.startsWith(RTSP_URL_HEADER)) {
            fileType = "rtsp";
        } else if (szURL.startsWith(HTTP_URL_HEADER)) {
            fileType = "http";
        } else {
            fileType = "file";
            if (szURL.startsWith(FILE_URL_HEADER)) {
                path = szURL.substring(FILE_URL_HEADER.length());
            }
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            playerStateNotify(XF_AUDIO_PLAYER_MSG_STATE_CHANGED, XF_AUDIO_PLAYER_OPENING_MEDIA, 0, 0);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            playerStateNotify(XF_AUDIO_PLAYER_MSG_ERROR, XF_AUDIO_PLAYER_ERR_NO_FILE, 0, 0);
            return -1;
        }
        playerStateNotify(XF_AUDIO_PLAYER_MSG_HINT_INFO, XF_AUDIO_PLAYER_OPENMEDIA_OK, 0, 0);
        return 0;
    }
    /**
     * Play aMedia
     * @return
     */
    public int play() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            return -1;
        }
        playerStateNotify(XF_AUDIO_PLAYER_MSG_STATE_CHANGED, XF_AUDIO_PLAYER_PLAYING, 0, 0);
        return 0;
    }
    /**
     * Pauses the Media
     * @return
     */
    public int pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            return -1;
        }
        playerStateNotify(XF_AUDIO_PLAYER_MSG_STATE_CHANGED, XF_AUDIO_PLAYER_PAUSE, 0, 0);
        return 0;
    }
    /**
     * Stops the media
     * @return
     */
    public int stop() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            return -1;
        }
        playerStateNotify(XF_AUDIO_PLAYER_MSG_STATE_CHANGED, XF_AUDIO_PLAYER_STOPPED, 0, 0);
        return 0;
    }
    /**
     * Set the current playback position
     * @return
     */
    public int seek(int secs) {
        try {
            mediaPlayer.seekTo(secs * 1000);
        } catch (IllegalStateException e) {
            return -1;
        }
        return 0;
    }
    /**
     * Return the buffer percentage of the current resource
     * @return
     */
    public int getBufferTime() {
        return mCurrentBufferPercentage;
    }
    /**
     *  Return the current position of playback
     * @return
     */
    public int getCurrentTime() {
        return mediaPlayer.getCurrentPosition() / 1000;
    }
    /**
     * Return the duration of the resource being opened
     * @return
     */
    public int getTotalTime() {
        return mediaPlayer.getDuration() / 1000;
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
     *  Set the volume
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
        mediaPlayer.release();
        return 0;
    }
    /**
     * Open the file resource
     * @param path
     * @return
     */
    public int playFile(String path) {
        return open(path) == 0 ? play() : -1;
    }
    /**
     * MediaPlayer delivers these callbacks on the Looper of the thread that created it, or the
     * main Looper if that thread has none.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        playerStateNotify(XF_AUDIO_PLAYER_MSG_HINT_INFO, XF_AUDIO_PLAYER_PLAY_COMPLETE, 0, 0);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playerStateNotify(XF_AUDIO_PLAYER_MSG_ERROR,
                what == MediaPlayer.MEDIA_ERROR_UNKNOWN ? XF_AUDIO_PLAYER_ERR_UNKOWN : XF_AUDIO_PLAYER_ERR_BAD_DATA, 0, 0);
        // Returning false tells MediaPlayer the error was not handled, so it then calls
        // onCompletion.
        return false;
    }

    /**
     * percent runs from 0 to 100 and gives how much of the content is buffered so far.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mCurrentBufferPercentage = percent;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        playerStateNotify(XF_AUDIO_PLAYER_MSG_HINT_INFO, XF_AUDIO_PLAYER_SEEK_OK, 0, 0);
    }

    private void playerStateNotify(final int changeType,
            final int param1, final int param2, final int msgContent) {
        // changeType is the kind of message, param1 the new state, hint or error
        if (audioPlayerNotify != 0) {
            audioPlayerChangedCallback(handle, changeType, param1, msgContent);
        }
    }

    /**
     * Native method; it throws UnsatisfiedLinkError if called before its native code is linked.
     */
    public native void audioPlayerChangedCallback(int handle,
            int msgType, int changeType, int msgContent);
}
