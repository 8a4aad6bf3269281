/*
 * Confirm button of QRCardSelectActivity. It posts the chosen QRCodeVo on the default EventBus,
 * then finishes with RESULT_OK and the chosen index.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.edog.ELibrary;

import de.greenrobot.event.EventBus;

class QRCardSelectConfirmListener implements View.OnClickListener {
	final QRCardSelectActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIwMQ==");
    }

    QRCardSelectConfirmListener(QRCardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        // the page showing the codes (QRPayFragment.onEvent) shows the card chosen
        if (!activity.cards.isEmpty()) {
            EventBus.getDefault().post(activity.cards.get(activity.selectedIndex));
        }
        // The caller receives selectedIndex under the "index" extra even when no card was posted.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("index", activity.selectedIndex));
        activity.finish();
    }
}
