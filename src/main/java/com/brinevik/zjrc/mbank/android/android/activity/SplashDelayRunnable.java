/*
 * Background step of the splash delay. It sleeps for splashDelay minus startTime milliseconds,
 * then has the UI thread run SplashDelayUiRunnable to enter the next page.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.brinevik.log.Logger;

class SplashDelayRunnable implements Runnable {

    final SplashActivity activity;
    final long startTime;

    SplashDelayRunnable(SplashActivity activity, long startTime){
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // A splashDelay of 3000 and a startTime of 1200 give a sleep of 1800 ms.
        final long resultTime = activity.splashDelay - startTime;
        Logger.logDebug("延迟执行", "开启延迟执行" + resultTime);
        try {
            Thread.sleep(resultTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.hostActivity.runOnUiThread(new SplashDelayUiRunnable(this));
    }
}
