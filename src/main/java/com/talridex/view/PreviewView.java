/*
 * A camera surface that shows a live preview, takes pictures and records video. surfaceCreated
 * opens the camera and binds it to the surface, surfaceChanged picks preview and picture sizes and
 * starts the preview, and surfaceDestroyed releases the camera or the recorder. startVideoCapture
 * hands the camera over to a MediaRecorder; when recording stops, a new thread reports the file
 * path through CameraController. quality and the video sizes are static, so all instances share
 * them, and each constructor resets them.
 */
package com.talridex.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.talridex.activity.LaunchActivity;
import com.talridex.base.BaseConstant;
import com.talridex.device.CameraController;
import com.talridex.device.DeviceInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 界面对应摄像头的视图，显示摄像头中获取的画面
 */
public final class PreviewView extends SurfaceView implements SurfaceHolder.Callback, BaseConstant,Runnable{
    public static final String THREEGP_SUFFIX = "3gp";
    public static final String MP4_SUFFIX = "mp4";

    public static int VideoOutPutFormat = MediaRecorder.OutputFormat.MPEG_4;
    /**
     * Computed on the first surfaceChanged with a camera and reused by every later call on any
     * instance.
     */
    private static Camera.Size defaultSupportSize = null;
    private static Camera.Size pictureSize = null;

    private Camera camera;

    private boolean videoCaptureInProgress;
    private MediaRecorder recorder;
    /**
     * Callback id from startVideoCapture; 0 means nothing is reported when recording ends.
     */
    private int cameraCaptureCallback;
    private String videoFilePath;

    /**
     * Picture-size choice used in surfaceChanged: 0 takes the first listed size, 1 the middle one
     * and 2 the last.
     */
    public static int quality;
    public static int videoHeight;
    public static int videoWidth;
    public static int pictureWidth;
    public static int pictureHeight;

    
    public PreviewView(Context context) {
        super(context);
        if(DeviceInfo.getApiLevel() <= 4){
            VideoUtils1_4.initVideoView(this);
           }else{
               VideoUtils5_.initVideoView(this);
           }
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.setFixedSize(100, 100);
        videoCaptureInProgress = false;
        quality = 0;
        videoHeight = 480;
        videoWidth = 640;
    }
    
    private void releaseCamera(){
        // The preview is stopped before release, and the field is cleared so later null checks
        // treat the camera as gone.
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    private void releaseMediaRecorder(){
        recorder.release();
        recorder = null;
    }

    public void capture(Camera.PictureCallback cameraPictureCallback) {
        if (null != camera) {
            camera.takePicture(null, null, cameraPictureCallback);
        }
    }
    
    public Camera getCamera() {
        return camera;
    }

    public void run(){
        // Runs on the thread started by stopVideoCapture, so the callback is made after
        // recorder.stop has returned.
        if (0 != cameraCaptureCallback) {
            CameraController.getInstance().cameraCaptureCallback(cameraCaptureCallback, videoFilePath);
        }
    }

    /**
     * 开始视频录制功能
     * @param callbackId 保存录制完成后的回调
     * @param fileName 保存录制完成后视频的路径
     * @param duration 录制的最长时间
     * @return 0为成功，-1为失败
     */
    public int startVideoCapture(int callbackId, String fileName, int duration) {
        boolean isOK = true;

        if (null != camera) {
            // The camera is released so that MediaRecorder can open it for its CAMERA video
            // source.
            releaseCamera();
        }

        // Any other extension becomes mp4: "/sd/clip.avi" becomes "/sd/clip.mp4", and a name with
        // no dot such as "clip" becomes just "mp4", because lastIndexOf gives -1.
        if (!fileName.endsWith(MP4_SUFFIX) && !fileName.endsWith(THREEGP_SUFFIX) ) {
            fileName = fileName.substring(0, fileName
                    .lastIndexOf('.') + 1) + MP4_SUFFIX;
        }
        cameraCaptureCallback=callbackId;
        videoFilePath=fileName;
        File videoFile = new File(fileName);
        File parentDir = videoFile.getParentFile();
        if (null != parentDir) {
            parentDir.mkdirs();
        }

        recorder = new MediaRecorder();
        try{
            // MediaRecorder needs this order: the sources, then the output format, then the
            // encoders and sizes, then the output file, prepare and start.
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(VideoOutPutFormat);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setPreviewDisplay(getHolder().getSurface());

            recorder.setVideoSize(videoWidth, videoHeight);//设置视频大小
            recorder.setVideoFrameRate(15);//录像的帧频
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H263);//设置视频编码

            // Seconds to milliseconds: a duration of 10 sets a 10000 ms limit, and reaching it
            // makes RecorderInfoListener stop the capture.
            int durationLimit = duration * 1000;
            recorder.setMaxDuration(durationLimit);//录制限定时间
            recorder.setOutputFile(fileName);//保存视频的路径，以及视频名称
            recorder.setOnInfoListener(new RecorderInfoListener(this));//监听录像机改变时
            recorder.prepare();
            recorder.start();
            videoCaptureInProgress = true;
        }catch (Exception e){
            // Any failed step leaves videoCaptureInProgress false, so stopVideoCapture will not
            // touch the recorder.
            isOK = false;
            e.printStackTrace();
        }
       return isOK ? 0 : -1;
    }

    /**
     * 停止视频录制功能
     */
    public void stopVideoCapture() {
        // Only a running capture is stopped, so a second call, from the listener and from the
        // caller, does nothing.
        if (videoCaptureInProgress) {
            recorder.stop();            
            videoCaptureInProgress = false;
            new Thread(this).start();
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
        LaunchActivity activity = LaunchActivity.getInstance();
        ViewGroup viewContainer = activity.getViewContainer();
        View  windowView = activity.getView("WindowView");
        //将window view移除后重新添加，使其位于最上层
        viewContainer.removeView(windowView);
        viewContainer.addView(windowView);
        
        // The camera is null if opening or binding it failed in surfaceCreated, or after it was
        // released for recording.
        if (null == camera) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // 获得默认预览size
        if (null == defaultSupportSize) {
            if(DeviceInfo.getApiLevel() < 5 ){
            defaultSupportSize = VideoUtils1_4.getDefaultCameraDefaultPreviewSize(camera);
            }else{
                defaultSupportSize = VideoUtils5_.getDefaultCameraDefaultPreviewSize(camera);
            }
        }
        // 获得摄像头支持设置的图片大小
        List<Camera.Size> previewSizes;
        if (DeviceInfo.getApiLevel() < 5) {
            previewSizes = VideoUtils1_4.getDefaultCameraSupportedPictureSize(camera);
        } else {
            previewSizes = VideoUtils5_.getDefaultCameraSupportedPictureSize(camera);
        }
        // Example with five sizes: quality 1 takes index 5/2 = 2. With the single size from
        // VideoUtils1_4, all three values pick index 0. Any other value keeps the previous
        // pictureSize.
        switch (quality){
            case 0:
                pictureSize = previewSizes.get(0);
                break;
            case 1:
                pictureSize = previewSizes.get(previewSizes.size()/2);
               break;
            case 2:
                pictureSize = previewSizes.get(previewSizes.size() - 1);
                break;
        }
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        //设置图片格式
        parameters.setPictureFormat(ImageFormat.JPEG);

        parameters.setPreviewSize(defaultSupportSize.width, defaultSupportSize.height);// 预览图片的大小

        //设置相片的大小
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        parameters.set("orientation", "portrait");
        camera.setParameters(parameters);
        // The preview starts only after the parameters are applied, so the first frames already
        // use the chosen preview size.
        camera.startPreview();
    }

    public void surfaceCreated(SurfaceHolder surfaceholder) {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(surfaceholder);
        }catch (IOException e){
            camera.release();
            camera = null;
            e.printStackTrace();
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        // Releases the camera when one is open; only when it is absent is a leftover recorder
        // released.
        if(null != camera){
            releaseCamera();
        } else if (null != recorder){
            releaseMediaRecorder();
        }
    }
}
