package com.unionpay.uppay.task;

import android.content.Context;
import android.view.View;

import com.edog.ELibrary;

// Referenced classes of package com.unionpay.uppay.task:
//            BaseTask, TaskResult

final class DialogRetryListener
    implements android.view.View.OnClickListener
{

    static 
    {
        ELibrary.getLibrary().i1("OTQw");
    }

    /**
     * Binds a dialog's retry button to the task and the result it was shown for.
     */
    DialogRetryListener(BaseTask basetask, TaskResult taskresult)
    {
        task = basetask;
        result = taskresult;
    }

    @Override
    public final void onClick(View view)
    {
        task.progressDialog.dismiss();
        // The same step runs again in a new task of the same kind, with the same input.
        try
        {
            BaseTask again = task.getClass().getConstructor(Context.class).newInstance(task.context);
            again.execute(new TaskResult[] {new TaskResult(result.getData(), result.getExtra())});
        }
        catch(ReflectiveOperationException e)
        {
            task.onError(result);
        }
    }

    final BaseTask task;
    final TaskResult result;
}
