/*
 * Runs launch-time setup off the UI thread: it waits for the status bar height, copies assets when
 * the installed APK has changed, and then asks the launch activity to show its views on the UI
 * thread. The context must be a LaunchActivity, since doInBackground casts it to one twice.
 */
package com.talridex.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.talridex.activity.BaseActivity;
import com.talridex.activity.LaunchActivity;
import com.talridex.app.ResourceManager;
import com.talridex.device.DeviceInfo;

public class SplashAsynctask extends AsyncTask<Void, Void, Void>{
    Context context;
    public SplashAsynctask(Context context){
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.publishProgress();
        final ResourceManager resourceManager = new ResourceManager((LaunchActivity)context);
        // Wait until the status bar height is known
        while(DeviceInfo.getStatusBarHeight()== 0){

        }
        // A failed copy is only logged, so the views are still shown afterwards.
        try {
            if (resourceManager.isApkFileChanged()) {
                resourceManager.doCopyAssets(BaseActivity.properties.isUseWrapApp());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((Activity)context).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                ((LaunchActivity)context).showViews();
            }
        });
        return null;
    }
}
