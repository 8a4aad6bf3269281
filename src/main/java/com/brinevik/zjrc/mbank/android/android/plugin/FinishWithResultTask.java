/*
 * Ends the plugin's activity and reports RESULT_OK to the caller.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.Activity;
import android.content.Intent;

/**
 * Runnable that finishes the activity with a success result.
 */
class FinishWithResultTask implements Runnable {
    final NativePlugin plugin;

    FinishWithResultTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        // The "number" extra is always -1; the result is set before finish so the caller receives
        // it.
        intent.putExtra("number", -1);
        plugin.activity.setResult(Activity.RESULT_OK, intent);
        plugin.activity.finish();
    }
}
