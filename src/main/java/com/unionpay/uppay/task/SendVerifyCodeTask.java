/*
 * Asks the engine to send a verification code for the string carried as the TaskResult's data. A
 * -1 return is a retryable failure shown through onResult. On success a dialog shows the same data
 * string, and the StatusButtonLayout passed as extra gets the code-sent text.
 */
package com.unionpay.uppay.task;

import android.content.Context;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.MessageDialog;
import com.unionpay.uppay.widget.StatusButtonLayout;

// Referenced classes of package com.unionpay.uppay.task:
//            BaseTask, TaskResult, TaskClickListener

public final class SendVerifyCodeTask extends BaseTask
{

    static 
    {
        ELibrary.getLibrary().i1("OTUw");
    }

    public SendVerifyCodeTask(Context context)
    {
        super(context);
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        TaskResult taskresult = ((TaskResult[])aobj)[0];
        // The data must be a String and the extra a StatusButtonLayout, or the casts here and in
        // onPostExecute fail.
        if(businessData.payEngine.sendMobileVerifyCode((String)taskresult.getData()) == -1)
            onFailure(taskresult, true);
        return taskresult;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        TaskResult taskresult = (TaskResult)obj;
        hideProgress();
        boolean flag = taskresult.isFinished();
        if(flag)
            onResult(taskresult);
        else
        {
            PayActivity payactivity = (PayActivity)context;
            MessageDialog messagedialog = new MessageDialog(payactivity);
            messagedialog.showTitledMessage((String)taskresult.getData());
            messagedialog.setPositiveClickListener(new TaskClickListener(this, messagedialog));
            ((StatusButtonLayout)taskresult.getExtra()).setText(UiResources.verifyCodeSentMessage);
        }
        super.onPostExecute(taskresult);
    }

    @Override
    protected final void onPreExecute()
    {
        showProgress();
    }
}
