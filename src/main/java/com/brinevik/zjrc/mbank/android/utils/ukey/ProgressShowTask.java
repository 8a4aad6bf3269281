/*
 * Shows or updates the task's wait dialog on the UI thread, creating it once as non-cancelable
 * with style 0.
 */
package com.brinevik.zjrc.mbank.android.utils.ukey;

import com.brinevik.zjrc.mbank.android.android.widget.WaitDialog;

class ProgressShowTask implements Runnable{
    final KeySignTask task;
    final String message;
    ProgressShowTask(KeySignTask keySignTask, String s) {
        this.task = keySignTask;
        this.message = s;
    }

    @Override
    public void run()
    {
        if(this.task.progressDialog == null){
            this.task.progressDialog = new WaitDialog(this.task.activity);
            this.task.progressDialog.setProgressStyle(0);
            this.task.progressDialog.setCancelable(false);
            this.task.progressDialog.setIndeterminate(false);
        }

        // A fresh show puts the message in the main text; if the dialog is already up or the
        // activity is finishing, the message goes to the sub-text.
        if (!this.task.activity.isFinishing() && !this.task.progressDialog.isShowing())
        {
            this.task.progressDialog.setTextContent(message);
            this.task.progressDialog.show();
        }
        else if(this.task.progressDialog != null)
        {
            this.task.progressDialog.setSubText(message);
        }
    }
}
