/*
 * Starts the pattern setup over when the redraw message is tapped. The first drawing is dropped,
 * so the next drawing counts as a new first one.
 */
package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.view.View;

import com.edog.ELibrary;

class LockResetOtherClickListener implements View.OnClickListener {

    static{
        ELibrary.getLibrary().i1("");
    }

    final LockResetActivity activity;

    LockResetOtherClickListener(LockResetActivity activity) {
        this.activity = activity;
    }

    @Override
    /**
     * Draw again from the first drawing.
     */
    public void onClick(View v) {
        activity.password = null;
        activity.hintView.setText("请绘制手势密码");
        activity.passwordView.reset();
        // This runs on the UI thread, so invalidate redraws the cleared view at once.
        activity.passwordView.invalidate();
    }
}
