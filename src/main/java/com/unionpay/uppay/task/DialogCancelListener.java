/*
 * Cancel-button handler that BaseTask.onResult attaches for retryable failures; a click delegates
 * to BaseTask.dismissErrorDialog with the task and result captured when the dialog was built.
 */
package com.unionpay.uppay.task;

import android.view.View;

import com.edog.ELibrary;

// Referenced classes of package com.unionpay.uppay.task:
//            BaseTask, TaskResult

final class DialogCancelListener
    implements android.view.View.OnClickListener
{

    static 
    {
        ELibrary.getLibrary().i1("OTM5");
    }

    DialogCancelListener(BaseTask basetask, TaskResult taskresult)
    {
        task = basetask;
        result = taskresult;
    }

    @Override
    public final void onClick(View view)
    {
        BaseTask.dismissErrorDialog(task, result);
    }

    final BaseTask task;
    final TaskResult result;
}
