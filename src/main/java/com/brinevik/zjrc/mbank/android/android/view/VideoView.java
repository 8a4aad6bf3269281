/*
 * Video surface that drives a MediaPlayer for one uri and exposes it to a MediaController. The
 * player lives only while the surface does: surfaceCreated stores the holder and calls openVideo,
 * which prepares asynchronously, and surfaceDestroyed saves the position and releases the player.
 * When preparation ends, playback starts at once if the video size is unknown or the surface
 * already matches it. Otherwise the surface size is fixed, and surfaceChanged starts playback when
 * the surface reaches that size. start, pause, seekTo and the position and duration getters act on
 * the player only once isPrepared is set. A seek made earlier waits in seekPosition. The internal
 * player listeners update this view's state and forward to the listeners set from outside.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.edog.ELibrary;
import com.brinevik.log.Logger;

import java.io.IOException;

public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl {
    private String TAG = "VideoView";
    private Context context ;

    private Uri uri;
    private int currentState = 0;
    private boolean isLooping;
    private int videoWidth;
    private int videoHeight;
    /**
     * Last size from surfaceChanged; onPrepared compares it to the video size to decide where
     * playback starts.
     */
    private int surfaceWidth;
    private int surfaceHeight;
    private MediaController mediaController;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    /**
     * Pending seek in milliseconds. seekTo sets it before preparation and surfaceDestroyed sets it
     * too; setVideoURI clears it, and it is applied once the player is prepared.
     */
    private int seekPosition;
    private MediaPlayer.OnErrorListener errorListener;
    private SplashViewCallback sizeChangeListener;

    static {
        ELibrary.getLibrary().i1("MTU0OQ==");
    }

    public VideoView(Context context, AttributeSet attrs) {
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
        videoWidth = 0;
        videoHeight = 0;
        // Field initializers have run by now, so surfaceCallback is already set.
        getHolder().addCallback(surfaceCallback);
        // Push buffers is the surface type MediaPlayer needs on old platforms; newer ones ignore
        // it and choose the type themselves.
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Focus lets key events reach onKeyDown.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**
     * 对外的提供的设置videopath的函数
     *
     * @param videoPath
     */
    public void setVideoPath(String videoPath) {
        setVideoURI(Uri.parse(videoPath));
    }
    private SurfaceHolder surfaceHolder = null;
    private MediaPlayer mediaPlayer = null;
    private boolean isPrepared;

    /**
     * Prepares a player for uri once the surface exists; a source that cannot be opened goes to
     * the error listener.
     */
    private void openVideo() {
        // Nothing happens until both a uri and a surface exist. setVideoURI and surfaceCreated
        // each call this, so whichever comes second opens the video.
        if (uri == null || surfaceHolder == null) {
            return;
        }
        // Any earlier player is released first, so at most one is open.
        releaseMediaPlayer();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
            // Stays false until internalPreparedListener runs, which keeps start, seekTo and the
            // getters away from the unprepared player.
            isPrepared = false;
            currentBufferPercentage = 0;
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setLooping(isLooping);
            // Returns at once; the prepared or error listener reports the result later.
            mediaPlayer.prepareAsync();
            if (mediaController != null) {
                mediaController.setMediaPlayer(this);
                mediaController.setAnchorView(this);
                mediaController.setEnabled(true);
            }
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Logger.logError(TAG, "Unable to open content: " + uri, e);
            if (errorListener != null) {
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }


    // 得到了视频的宽度和高度

    MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // Sizes are read from the player; setVideoSize then writes them into the layout
            // params.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            setVideoSize(videoWidth, videoHeight);
        }
    };

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }


    /**
     * 以下是添加一些组件的监听函数...
     *
     */
    MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            // Set before anything else, so the outside prepared listener and the seekTo and start
            // calls below act on the player.
            isPrepared = true;
            if (preparedListener != null) {
                preparedListener.onPrepared(mediaPlayer);
            }
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            int seekToPosition = seekPosition;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            // Known size: setFixedSize asks the surface to match it, and surfaceChanged starts
            // playback when it does.
            if (videoWidth != 0 && videoHeight != 0) {
                getHolder().setFixedSize(videoWidth, videoHeight);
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
    /**
     * Last percent from bufferingUpdateListener; openVideo resets it to 0.
     */
    private int currentBufferPercentage;

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    private MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {

            if (mediaController != null) {
                mediaController.hide();
            }
            if (completionListener != null) {
                completionListener.onCompletion(mediaPlayer);
            }
        }
    };


    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    private MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        // Returning true marks the error handled; false lets MediaPlayer go on to call the
        // completion listener. True comes back when the outside listener handles the error or the
        // view is attached to a window.
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {

            if (mediaController != null) {
                mediaController.hide();
            }

            if (errorListener != null) {
                if (errorListener.onError(mediaPlayer, framework_err, impl_err)) {
                    return true;
                }
            }

            if (getWindowToken() != null) {
                return true;
            }

            return false;
        }
    };
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            currentBufferPercentage = percent;
        }
    };

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        // Starts only a prepared player whose video size equals the new surface size exactly,
        // which is the case setFixedSize in onPrepared sets up.
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            surfaceWidth = w;
            surfaceHeight = h;
            boolean isValidState = (mediaPlayer != null) && isPrepared;
            boolean hasValidVideoSize = (videoWidth == w && videoHeight == h);
            if (mediaPlayer != null && isValidState && hasValidVideoSize) {
                if (seekPosition != 0) {
                    seekTo(seekPosition);
                }
                start();
            }
        }

        public void surfaceCreated(SurfaceHolder holder) {
            // The holder is stored before openVideo, so its surface check passes.
            surfaceHolder = holder;
            openVideo();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // The player cannot outlive its surface; where it was is kept for the next one.
            surfaceHolder = null;
            if (mediaController != null) {
                mediaController.hide();
            }
            if (mediaPlayer != null && isPrepared) {
                // Only a prepared player has a position; otherwise the pending seekPosition is
                // kept.
                seekPosition = mediaPlayer.getCurrentPosition();
            }
            releaseMediaPlayer();
        }
    };

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // Reset before release, and isPrepared cleared, so nothing treats the released player
            // as ready.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            isPrepared = false;
        }
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new source drops any saved position.
        seekPosition = 0;
        openVideo();
        // Asks for a new measure, which reads videoWidth and videoHeight.
        requestLayout();
        invalidate();
    }

    public void setMediaController(MediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        // With no player yet, openVideo attaches the controller later; here it is enabled only if
        // the player is prepared.
        if (mediaController != null && mediaPlayer != null) {
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView(this);
            mediaController.setEnabled(isPrepared);
        }
    }

    /** Told each time the view is measured, so its owner can size the video. */
    public void setMySizeChangeLinstener(SplashViewCallback l) {
        sizeChangeListener = l;
    }

    @Override
    public void start() {
        // A start before preparation is dropped, not queued; onPrepared or surfaceChanged starts
        // playback itself.
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Unlike releaseMediaPlayer, this calls stop without reset. uri and seekPosition stay, so a
     * new surface opens the same video again.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            isPrepared = false;
        }
    }

    @Override
    public int getDuration() {
        // -1 means no prepared player.
        return mediaPlayer != null && isPrepared ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return mediaPlayer != null && isPrepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int i) {
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.seekTo(i);
        } else {
            seekPosition = i;
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && isPrepared && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // 0 without a player; otherwise the stored percent, even before preparation.
        return mediaPlayer != null ? currentBufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    /**
     * The size the view shows the video at; -1, -1 fills the parent. Setting the size it has does
     * not ask for a new layout.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Null params, before the view is added to a parent, mean nothing is set.
        if (params != null && (params.width != videoWidth || params.height != videoHeight)) {
            params.width = videoWidth;
            params.height = videoHeight;
            setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the parent's size under AT_MOST or EXACTLY and the video size only
        // when unspecified, so a 0 video size gives 0 there.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Called on every measure, not just once.
        if (sizeChangeListener != null) {
            sizeChangeListener.onSplashComplete();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Toggles the controls but returns false, so the view receives no further events of that
        // gesture.
        if (isPrepared && mediaPlayer != null && mediaController != null) {
            toggleMediaControlsVisiblity();
        }
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if (isPrepared && mediaPlayer != null && mediaController != null) {
            toggleMediaControlsVisiblity();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and menu never toggle the controls; every key, these included, still goes to super.
        if (isPrepared && mediaPlayer != null && mediaController != null
                && keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) {
            toggleMediaControlsVisiblity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toggleMediaControlsVisiblity() {
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    @Override
    public int getAudioSessionId() {
        // 0 while no player exists.
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

}
