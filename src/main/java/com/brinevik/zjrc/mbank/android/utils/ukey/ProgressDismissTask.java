/*
 * Dismisses the task's wait dialog on the UI thread, but only while the activity is not finishing
 * and the dialog exists and is showing.
 */
package com.brinevik.zjrc.mbank.android.utils.ukey;

class ProgressDismissTask implements Runnable{
    
    final KeySignTask task;
    ProgressDismissTask(KeySignTask keySignTask) {
        task = keySignTask;
    }

    @Override
    public void run()
    {
        if (!this.task.activity.isFinishing() && this.task.progressDialog != null
            && this.task.progressDialog.isShowing())
        {
            this.task.progressDialog.dismiss();
        }
    }
}
