package com.brinevik.zjrc.mbank.android.android.activity.lock;

import java.util.TimerTask;

/**
 * Resets the pattern view and redraws it from a timer thread.
 */
class LocusResetTask extends TimerTask {

    final LocusPassWordView passwordView;

    LocusResetTask(LocusPassWordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void run() {
            passwordView.reset();
            passwordView.postInvalidate();
    }
}
