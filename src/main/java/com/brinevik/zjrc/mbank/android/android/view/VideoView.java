package com.brinevik.zjrc.mbank.android.android.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import com.edog.ELibrary;

/**
 * SurfaceView that implements MediaPlayerControl, so a MediaController can drive it through start,
 * pause and seekTo.
 */
public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl {
    private String TAG = "VideoView";
    private Context context ;

    private Uri uri;
    private int currentState = 0;
    private boolean isLooping;
    private int videoWidth;
    private int videoHeight;
    private int surfaceWidth;
    private int surfaceHeight;
    private MediaController mediaController;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private int seekPosition;
    private MediaPlayer.OnErrorListener errorListener;
    private SplashViewCallback sizeChangeListener;

    static {
        ELibrary.getLibrary().i1("MTU0OQ==");
    }

    public VideoView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, so on this path context is assigned and
        // initVideoView runs twice.
        this(context, attrs, 0);
        this.context = context;
        initVideoView();
    }
    public VideoView(Context context) {
        super(context);
        this.context = context;
        initVideoView();
    }
    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initVideoView();
    }
    private void initVideoView() {

    }

    /**
     * 对外的提供的设置videopath的函数
     *
     * @param videoPath
     */
    public void setVideoPath(String videoPath) {

    }
    private SurfaceHolder surfaceHolder = null;
    private MediaPlayer mediaPlayer = null;
    private boolean isPrepared;

    private void openVideo() {

    }


    // 得到了视频的宽度和高度

    MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // Width and height come from the player, not from the callback arguments, before being
            // passed to setVideoSize.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            setVideoSize(videoWidth, videoHeight);
        }
    };

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {

    }


    /**
     * 以下是添加一些组件的监听函数...
     *
     */
    MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            // Must be set before surfaceChanged checks it, or playback never starts from that
            // callback.
            isPrepared = true;
            if (preparedListener != null) {
                // The client listener gets this view's mediaPlayer field, not the mp argument.
                preparedListener.onPrepared(mediaPlayer);
            }
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            // A saved seek position of 0 means no seek is pending.
            int seekToPosition = seekPosition;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            // A width or height of zero means the size is still unknown, so playback starts
            // without fixing the surface size.
            if (videoWidth != 0 && videoHeight != 0) {
                // Changing the fixed size leads to surfaceChanged, which starts playback once the
                // surface matches the video.
                getHolder().setFixedSize(videoWidth, videoHeight);
                // When the surface already has the video size, no surfaceChanged follows, so
                // playback has to start here.
                if (surfaceWidth == videoWidth && surfaceHeight == videoHeight) {
                    // We didn't actually change the size (it was already at the
                    // size
                    // we need), so we won't get a "surface changed" callback, so
                    // start the video here instead of in the callback.

                    if (seekToPosition != 0) {
                        seekTo(seekToPosition);
                    }
                    start();
                    if (mediaController != null) {
                        mediaController.show();
                    }
                }
                // This runs whether or not the sizes matched, so a matching size shows the
                // controller twice.
                if (mediaController != null) {
                    mediaController.show();
                }
            } else {
                // We don't know the video size yet, but should start anyway.
                // The video size might be reported to us later.
                if (seekToPosition != 0) {
                    seekTo(seekPosition);
                }
                start();
            }
        }
    };
    private int currentBufferPercentage;

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {

    }

    private MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {

            // The controller hides before the client's completion callback runs.
            if (mediaController != null) {
                mediaController.hide();
            }
            if (completionListener != null) {
                completionListener.onCompletion(mediaPlayer);
            }
        }
    };


    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {

    }

    private MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {

            if (mediaController != null) {
                mediaController.hide();
            }

            // Returns true only while attached to a window; false lets MediaPlayer go on to call
            // its completion listener.
            if (getWindowToken() != null) {
                return true;
            }

            return false;
        }
    };
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Percent from 0 to 100, kept for buffer progress.
            currentBufferPercentage = percent;
        }
    };

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            // The surface size is stored first so onPrepared can compare it with the video size.
            surfaceWidth = w;
            surfaceHeight = h;
            boolean isValidState = (mediaPlayer != null) && isPrepared;
            boolean hasValidVideoSize = (videoWidth == w && videoHeight == h);
            // Starts only when prepared and the surface equals the video size exactly; otherwise
            // onPrepared starts playback.
            if (mediaPlayer != null && isValidState && hasValidVideoSize) {
                if (seekPosition != 0) {
                    seekTo(seekPosition);
                }
                start();
            }
        }

        public void surfaceCreated(SurfaceHolder holder) {

        }

        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    private void releaseMediaPlayer() {

    }

    public void setVideoURI(Uri uri) {

    }

    public void setMediaController(MediaController controller) {

    }

    public void setMySizeChangeLinstener(SplashViewCallback l) {

    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    public void stopPlayback() {

    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(int i) {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    private void toggleMediaControlsVisiblity() {

    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

}
