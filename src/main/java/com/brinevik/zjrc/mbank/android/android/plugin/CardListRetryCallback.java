/*
 * Lets the user retry a failed card list query from the confirm dialog that CardListCallback
 * shows.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

class CardListRetryCallback implements DialogCallback {

    static {
        ELibrary.getLibrary().i1("MTUzMQ==");
    }

    final CardListCallback callback;

    CardListRetryCallback(CardListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // Reruns the original QueryCardListTask, which sets pendingValue again, checks the login
        // state again and sends a new request.
        callback.task.run();
    }

    @Override
    public void onCancel() {

    }
}
