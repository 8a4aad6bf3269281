/*
 * OK-button handler that BaseTask.onResult attaches for failures that cannot be retried; a click
 * delegates to BaseTask.confirmErrorDialog with the task and result captured when the dialog was
 * built.
 */
package com.unionpay.uppay.task;

import android.view.View;

import com.edog.ELibrary;

// Referenced classes of package com.unionpay.uppay.task:
//            BaseTask, TaskResult

final class DialogConfirmListener
    implements android.view.View.OnClickListener
{

    static 
    {
        ELibrary.getLibrary().i1("OTM4");
    }

    DialogConfirmListener(BaseTask basetask, TaskResult taskresult)
    {
        task = basetask;
        result = taskresult;
    }

    @Override
    public final void onClick(View view)
    {
        BaseTask.confirmErrorDialog(task, result);
    }

    final BaseTask task;
    final TaskResult result;
}
