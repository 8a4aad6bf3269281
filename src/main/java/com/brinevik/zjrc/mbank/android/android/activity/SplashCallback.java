/*
 * Splash view callback. When the splash completes, it asks SplashActivity to resize its video with
 * argument 1, which is the same call made when the video is prepared.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.view.SplashViewCallback;

class SplashCallback implements SplashViewCallback {

    final SplashActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIzMg==");
    }

    SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashComplete() {
        activity.adjustVideoSize(1);
    }

}
