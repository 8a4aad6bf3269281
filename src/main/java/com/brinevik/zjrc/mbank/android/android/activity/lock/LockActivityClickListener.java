/*
 * Sends a tap on the lock screen's forgot-pattern view to LockActivity.logout, which ends the
 * session and opens the login screen.
 */
package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.view.View;

import com.edog.ELibrary;

class LockActivityClickListener implements View.OnClickListener {

    static{
        ELibrary.getLibrary().i1("");
    }

    final LockActivity activity;

    LockActivityClickListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    /**
     * "Forgot the pattern".
     */
    public void onClick(View view) {
        // The remaining tries are not checked, so the logout starts on the first tap.
        activity.logout();
    }
}
