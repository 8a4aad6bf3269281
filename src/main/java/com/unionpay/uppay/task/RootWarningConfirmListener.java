/*
 * Confirm handler for CheckPaaTask's su warning. After closing the dialog it resumes where
 * onPostExecute stopped: a finished result goes to the task's onResult failure dialog, and any
 * other result opens the first screen through CheckPaaTask.openMainView.
 */
package com.unionpay.uppay.task;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.widget.MessageDialog;

// Referenced classes of package com.unionpay.uppay.task:
//            CheckPaaTask, TaskResult

final class RootWarningConfirmListener
    implements android.view.View.OnClickListener
{

    static 
    {
        ELibrary.getLibrary().i1("OTQz");
    }

    RootWarningConfirmListener(CheckPaaTask checkpaatask, MessageDialog messagedialog, TaskResult taskresult, PayActivity payactivity)
    {
        task = checkpaatask;
        dialog = messagedialog;
        result = taskresult;
        activity = payactivity;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        if(result.isFinished())
            task.onResult(result);
        else
            CheckPaaTask.openMainView(task, activity);
    }

    final CheckPaaTask task;
    final MessageDialog dialog;
    final TaskResult result;
    final PayActivity activity;
}
