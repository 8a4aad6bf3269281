/*
 * UI-thread half of the splash delay. It opens the next page through the activity held by
 * SplashDelayRunnable.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

class SplashDelayUiRunnable implements Runnable {

    final SplashDelayRunnable delayRunnable;

    SplashDelayUiRunnable(SplashDelayRunnable delayRunnable){
        this.delayRunnable = delayRunnable;
    }

    @Override
    public void run() {
        delayRunnable.activity.enterNextPage();
    }
}
