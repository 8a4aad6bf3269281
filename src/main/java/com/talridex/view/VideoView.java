/*
 * Plays a file, HTTP or RTSP URL on its own surface and reports state, buffering and errors to
 * native code through videoPlayerChangedCallback. open stores the URL and either prepares it
 * asynchronously or, with no valid surface yet, leaves surfaceCreated to retry. A play call made
 * before preparation finishes is deferred to onPrepared. Boolean flags, not playerState, track
 * progress: isOpened once a data source is set, isPreparing during prepareAsync, and isPrepared
 * once playable. Losing the surface pauses playback and sets the static isHomeDown flag, so a new
 * surface resumes it.
 */
package com.talridex.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;
import com.talridex.device.DeviceInfo;

/**
 * 界面对应VideoPlayer的视图，显示视频播放时的界面还有控制播放时界面的组件
 */
public class VideoView extends SurfaceView implements MediaPlayer.OnBufferingUpdateListener,
       MediaPlayer.OnCompletionListener,
       MediaPlayer.OnPreparedListener,
       SurfaceHolder.Callback,
       MediaPlayer.OnErrorListener,
       BaseConstant {
    static {
        ELibrary.getLibrary().i1("NzU4");
    }
    
    /**
     * Error and state codes sent as the arg of a callback; the MSG constants below give the
     * message kinds.
     */
    private static final int XF_VIDEO_PLAYER_ERR_NO_FILE = 1;
    private static final int XF_VIDEO_PLAYER_ERR_BAD_DATA= 2;
    private static final int XF_VIDEO_PLAYER_ERR_UNKOWN= 0;
    private static final String FILE_URL_HEADER = "file://";
    private static final String HTTP_URL_HEADER = "http://";
    private static final String RTSP_URL_HEADER = "rtsp://";
    private static final int XF_VIDEO_PLAYER_INI        = 0;
    private static final int XF_VIDEO_PLAYER_OPENED     = 1;
    private static final int XF_VIDEO_PLAYER_STOPPED    = 2;
    private static final int XF_VIDEO_PLAYER_PAUSE      = 3;
    private static final int XF_VIDEO_PLAYER_PLAYING    = 4;
    private static final int XF_VIDEO_PLAYER_MSG_STATE_CHANGED = 0;
    private static final int XF_VIDEO_PLAYER_MSG_BUFFERING = 2;
    private static final int XF_VIDEO_PLAYER_MSG_ERROR = 4;

    /**
     * Native notify handle, passed first to videoPlayerChangedCallback; 0 turns every notification
     * off.
     */
    private int videoPlayerNotify;
    private SurfaceHolder holder;
    private boolean isOpened;
    /**
     * True when open was called before the surface existed, so surfaceCreated calls open again.
     */
    private boolean isOpenLater;
    private boolean isPrepared;
    private boolean isPreparing;
    /**
     * Set when play is called during prepareAsync; onPrepared then starts playback.
     */
    private boolean isPlayLater;
    private boolean canGetDuration;//判断当前状态是否可以获取播放时间，如果不获取时间，获取到的可能为负值
    private String fileType;
    private static boolean isHomeDown;// 程序是否在后台

    private PlayerState playerState;
    /**
     * Position in milliseconds, saved by pause or seek and restored by resume.
     */
    private int previousPosition;

    /**
     * Latest buffering percentage, 0 to 100, as reported by MediaPlayer.
     */
    private int mCurrentBufferPercentage;//缓存进度

    private MediaPlayer mediaPlayer;

    private String url;

    private static enum PlayerState{
        IDLE
    }


    /**
     * VideoView的构造方法
     * @param context
     */
    public VideoView(Context context) {
        super(context);
        if(DeviceInfo.getApiLevel() <= 4){
         VideoUtils1_4.initVideoView(this);
        }else{
            VideoUtils5_.initVideoView(this);
        }
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.setFixedSize(100, 100);
        isHomeDown = false;
        isOpened = false;
        isOpenLater = false;
        isPrepared = false;
        playerState = PlayerState.IDLE;
        mediaPlayer = new MediaPlayer();
    }

    /**
     * 释放视频资源
     */
    public void destroy(){
        mediaPlayer.release();
        isOpened = false;
        isPrepared = false;
    }

    /**
     * 打开视频
     * @param url
     */
    public void open(String url) {
        this.url = url;
        if (url.startsWith(RTSP_URL_HEADER)) {
            fileType = "rtsp";
        } else if (url.startsWith(HTTP_URL_HEADER)) {
            fileType = "http";
        } else {
            fileType = "file";
        }
        // the player needs the surface; without it the file is opened in surfaceCreated
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            isOpenLater = true;
            return;
        }
        isOpenLater = false;
        try {
            // reset returns the player to its idle state so a new data source can be set, even
            // when a previous URL was open.
            mediaPlayer.reset();
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setDataSource(url.startsWith(FILE_URL_HEADER) ? url.substring(FILE_URL_HEADER.length()) : url);
            isOpened = true;
            isPrepared = false;
            canGetDuration = false;
            mediaPlayer.prepareAsync();
            isPreparing = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from reset through prepareAsync is reported as ERR_NO_FILE.
            videoPlayerCallback(XF_VIDEO_PLAYER_MSG_ERROR, XF_VIDEO_PLAYER_ERR_NO_FILE);
        }
    }

    /**
     * 关掉视频
     */
    public void stop() {
        isPlayLater = false;
        // After stop, MediaPlayer has to be prepared again, so isPrepared is cleared while
        // isOpened stays true; a later play then calls prepare synchronously.
        if (isPrepared) {
            mediaPlayer.stop();
            isPrepared = false;
            canGetDuration = false;
        }
        // STOPPED is reported even when nothing was prepared.
        videoPlayerCallback(XF_VIDEO_PLAYER_MSG_STATE_CHANGED, XF_VIDEO_PLAYER_STOPPED);
    }

    /**
     * 播放视频
     */
    public void play() {
        if (!isPrepared && isOpened) {
            // An async prepare is still running; onPrepared will call play again.
            if (isPreparing) {
                isPlayLater = true;
                return;
            }
            try {
                // Synchronous prepare, reached after stop when no async prepare is pending; it
                // blocks the calling thread until the player is ready or fails.
                mediaPlayer.prepare();
                isPrepared = true;
            } catch (Exception e) {
                videoPlayerCallback(XF_VIDEO_PLAYER_MSG_ERROR, XF_VIDEO_PLAYER_ERR_BAD_DATA);
                return;
            }
        }
        mediaPlayer.start();
        canGetDuration = true;
        videoPlayerCallback(XF_VIDEO_PLAYER_MSG_STATE_CHANGED, XF_VIDEO_PLAYER_PLAYING);
    }

    /**
     * 暂停播放视频
     */
    public void pause() {
        isPlayLater = false;
        if (isPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Saved in milliseconds for resume, which seeks back to it.
            previousPosition = mediaPlayer.getCurrentPosition();
        }
        // PAUSE is reported even if nothing was playing.
        videoPlayerCallback(XF_VIDEO_PLAYER_MSG_STATE_CHANGED, XF_VIDEO_PLAYER_PAUSE);
    }

    /**
     * 恢复播放
     */
    public void resume() {
        if (isPrepared) {
            mediaPlayer.seekTo(previousPosition);
            mediaPlayer.start();
            videoPlayerCallback(XF_VIDEO_PLAYER_MSG_STATE_CHANGED, XF_VIDEO_PLAYER_PLAYING);
        }
    }

    /**
     * 视频定位
     * @param position
     * @return
     */
    public int seek(int position) {
        if (!isPrepared) {
            return -1;
        }
        // Takes seconds: position 12 seeks to 12000 ms, which also becomes the resume point.
        mediaPlayer.seekTo(position * 1000);
        previousPosition = position * 1000;
        return 0;
    }

    /**
     * 获取当前播放时间
     * @return
     */
    public int getCurrentTime() {
        // Milliseconds to whole seconds, truncated, so 12345 ms gives 12.
        return canGetDuration ? mediaPlayer.getCurrentPosition() / 1000 : 0;
    }

    /**
     * 获取总播放时间
     * @return
     */
    public int getTotalTime() {
        return canGetDuration ? mediaPlayer.getDuration() / 1000 : 0;
    }

    /**
     * 获取当前buffer时间
     * @return
     */
    public int getBufferTime() {
        // Total seconds times buffered percent: 200 s at 35 % gives 200 * 35 / 100 = 70, and 0
        // while getTotalTime is 0.
        return getTotalTime() * mCurrentBufferPercentage / 100;
    }

    /**
     * 播放状态的回调事件
     * @param what
     * @param arg
     */
    public void videoPlayerCallback(int what, int arg) {
        if (videoPlayerNotify != 0) {
            videoPlayerChangedCallback(videoPlayerNotify, what, arg);
        }
    }

    /**
     * 设置video状态发生改变时的通知
     * @param notify 开关
     */
    public void setNotify(int notify) {
        videoPlayerNotify = notify;
    }

    public native void videoPlayerChangedCallback(int msg, int arg1, int arg2);

    /**
     * 获取文件类型rtsp、rtp或者一般文件等
     * @return
     */
    public String getFileType() {
        return fileType;
    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int a, int b, int c) {
    }

    public void surfaceCreated(SurfaceHolder surfaceholder) {
        // A deferred open takes priority over resuming.
        if (isOpenLater) {
            open(url);
        } else if (isHomeDown && isPrepared) {
            // back from the background: show the picture again where it stopped
            isHomeDown = false;
            mediaPlayer.setDisplay(surfaceholder);
            resume();
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        // Only a prepared player is paused and flagged, so surfaceCreated knows to resume it.
        if (isPrepared) {
            isHomeDown = true;
            pause();
        }
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        // Marks the player playable, reports OPENED, then carries out any play call that arrived
        // during preparation.
        isPrepared = true;
        isPreparing = false;
        canGetDuration = true;
        videoPlayerCallback(XF_VIDEO_PLAYER_MSG_STATE_CHANGED, XF_VIDEO_PLAYER_OPENED);
        if (isPlayLater) {
            isPlayLater = false;
            play();
        }
    }

    public void onCompletion(MediaPlayer arg0) {
        videoPlayerCallback(XF_VIDEO_PLAYER_MSG_STATE_CHANGED, XF_VIDEO_PLAYER_STOPPED);
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mCurrentBufferPercentage = percent;
        videoPlayerCallback(XF_VIDEO_PLAYER_MSG_BUFFERING, percent);
    }

    public boolean onError(MediaPlayer mp, int what, int extra){
        isPreparing = false;
        isPlayLater = false;
        videoPlayerCallback(XF_VIDEO_PLAYER_MSG_ERROR, XF_VIDEO_PLAYER_ERR_UNKOWN);
        // Returning false makes MediaPlayer also call onCompletion, so a STOPPED notice follows
        // the error notice.
        return false;
    }

}
