/*
 * Places the phone call once the user confirms the prompt shown by CallConfirmTask, reading the
 * number from that task; cancelling does nothing.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.Intent;
import android.net.Uri;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class CallConfirmCallback implements DialogCallback {

    static {
        ELibrary.getLibrary().i1("MTUzMg==");
    }

    final CallConfirmTask task;

    CallConfirmCallback(CallConfirmTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {
        // ACTION_CALL dials straight away without showing the dialer and needs the CALL_PHONE
        // permission; a phone of "12345" becomes the URI tel:12345.
        task.plugin.activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + task.phone)));
    }

    @Override
    public void onCancel() {

    }
}
