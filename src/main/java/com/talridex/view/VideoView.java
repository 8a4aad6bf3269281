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
    
    private static final int XF_VIDEO_PLAYER_ERR_NO_FILE = 1;
    private static final int XF_VIDEO_PLAYER_ERR_BAD_DATA= 2;
    private static final int XF_VIDEO_PLAYER_ERR_UNKOWN= 0;
    private static final String FILE_URL_HEADER = "file://";
    private static final String HTTP_URL_HEADER = "http://";
    private static final String RTSP_URL_HEADER = "rtsp://";
    /**
     * State codes run from 0 to 4 in the order INI, OPENED, STOPPED, PAUSE, PLAYING.
     */
    private static final int XF_VIDEO_PLAYER_INI        = 0;
    private static final int XF_VIDEO_PLAYER_OPENED     = 1;
    private static final int XF_VIDEO_PLAYER_STOPPED    = 2;
    private static final int XF_VIDEO_PLAYER_PAUSE      = 3;
    private static final int XF_VIDEO_PLAYER_PLAYING    = 4;
    /**
     * Message codes are even numbers (0, 2, 4); codes 1 and 3 are not defined here.
     */
    private static final int XF_VIDEO_PLAYER_MSG_STATE_CHANGED = 0;
    private static final int XF_VIDEO_PLAYER_MSG_BUFFERING = 2;
    private static final int XF_VIDEO_PLAYER_MSG_ERROR = 4;

    private int videoPlayerNotify;
    private SurfaceHolder holder;
    private boolean isOpened;
    private boolean isOpenLater;
    private boolean isPrepared;
    private boolean canGetDuration;//判断当前状态是否可以获取播放时间，如果不获取时间，获取到的可能为负值
    private String fileType;
    /**
     * Static, so it is shared by every VideoView, and each new instance resets it to false.
     */
    private static boolean isHomeDown;// 程序是否在后台

    private PlayerState playerState;
    private int previousPosition;

    private int mCurrentBufferPercentage;//缓存进度

    private MediaPlayer mediaPlayer;

    private String url;

    /**
     * The enum has only IDLE; the other player states are carried by the int XF_VIDEO_PLAYER_*
     * codes.
     */
    private static enum PlayerState{
        IDLE
    }


    /**
     * VideoView的构造方法
     * @param context
     */
    public VideoView(Context context) {
        super(context);
        // API level 4 and below uses VideoUtils1_4, the same split that PreviewView uses.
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
        // The MediaPlayer is created up front, so one already exists before any surface callback
        // runs.
        mediaPlayer = new MediaPlayer();
    }

    /**
     * 释放视频资源
     */
    public void destroy(){
    }

    /**
     * 打开视频
     * @param url
     */
    public void open(String url) {
    }

    /**
     * 关掉视频
     */
    public void stop() {

    }

    /**
     * 播放视频
     */
    public void play() {

    }

    /**
     * 暂停播放视频
     */
    public void pause() {
    }

    /**
     * 恢复播放
     */
    public void resume() {
    }

    /**
     * 视频定位
     * @param position
     * @return
     */
    public int seek(int position) {
        return 0;
    }

    /**
     * 获取当前播放时间
     * @return
     */
    public int getCurrentTime() {
        return 0;
    }

    /**
     * 获取总播放时间
     * @return
     */
    public int getTotalTime() {

        return 0;
    }

    /**
     * 获取当前buffer时间
     * @return
     */
    public int getBufferTime() {
        return 0;
    }

    /**
     * 播放状态的回调事件
     * @param what
     * @param arg
     */
    public void videoPlayerCallback(int what, int arg) {
    }

    /**
     * 设置video状态发生改变时的通知
     * @param notify 开关
     */
    public void setNotify(int notify) {
    }

    /**
     * Implemented in native code; calling it before the native library is loaded throws
     * UnsatisfiedLinkError.
     */
    public native void videoPlayerChangedCallback(int msg, int arg1, int arg2);

    /**
     * 获取文件类型rtsp、rtp或者一般文件等
     * @return
     */
    public String getFileType() {
        
        return null;
    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int a, int b, int c) {
    }

    public void surfaceCreated(SurfaceHolder surfaceholder) {

    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {

    }

    public void onPrepared(MediaPlayer mediaPlayer) {
    }

    public void onCompletion(MediaPlayer arg0) {
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it goes on to call
     * onCompletion.
     */
    public boolean onError(MediaPlayer mp, int what, int extra){
        return false;
    }

}
