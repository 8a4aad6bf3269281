/*
 * Cancel button of QRCardSelectActivity. It closes the screen with RESULT_CANCELED and no data
 * Intent, and posts nothing to the payment page.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.Activity;
import android.view.View;

import com.edog.ELibrary;

class QRCardSelectCancelListener implements View.OnClickListener {
	final QRCardSelectActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIwMg==");
    }

    QRCardSelectCancelListener(QRCardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        // Set before finish so the result reaches the caller.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
