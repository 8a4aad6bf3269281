/*
 * Shows a message in an alert dialog over the task's activity, posted to the UI thread by
 * KeySignTask.showToast.
 */
package com.brinevik.zjrc.mbank.android.utils.ukey;

import com.brinevik.zjrc.mbank.android.utils.DialogUtil;

class ToastShowTask implements Runnable{
    final KeySignTask task;
    final String message;
    ToastShowTask(KeySignTask keySignTask, String s) {
        this.task = keySignTask;
        this.message = s;
    }

    @Override
    public void run()
    {
        DialogUtil.showAlert(this.task.activity, message);
    }
}
