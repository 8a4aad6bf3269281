/*
 * Closes the plugin's progress dialog on whatever thread runs this task.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class DismissProgressTask implements Runnable {

    final NativePlugin plugin;

    DismissProgressTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // The checks turn the task into a no-op when no dialog was created yet or it is already
        // closed.
        if (plugin.progressDialog != null && plugin.progressDialog.isShowing()) {
            plugin.progressDialog.dismiss();
        }
    }
}
