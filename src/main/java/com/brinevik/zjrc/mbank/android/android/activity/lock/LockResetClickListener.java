/*
 * Closes LockResetActivity from the left button in its title bar without setting a result, so the
 * caller gets RESULT_CANCELED.
 */
package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.view.View;

import com.edog.ELibrary;

class LockResetClickListener implements View.OnClickListener {

    static{
        ELibrary.getLibrary().i1("");
    }

    final LockResetActivity activity;

    LockResetClickListener(LockResetActivity activity) {
        this.activity = activity;
    }

    @Override
    /**
     * Back: nothing is saved.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
