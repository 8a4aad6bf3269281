/*
 * Reads the balance of the selected card in the background and shows it in a dialog. onPreExecute
 * opens the progress dialog. doInBackground powers the engine on, asks for the balance with the
 * string carried in the TaskResult, then powers it down, recording any failure through onFailure.
 * onPostExecute closes the progress dialog and either shows the failure through onResult or shows
 * the balance held in the shared AppState.
 */
package com.unionpay.uppay.task;

import android.content.Context;

import com.edog.ELibrary;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.MessageDialog;

// Referenced classes of package com.unionpay.uppay.task:
//            BaseTask, TaskResult, BalanceDialogListener

public final class BalanceQueryTask extends BaseTask
{

    static 
    {
        ELibrary.getLibrary().i1("OTQ2");
    }

    public BalanceQueryTask(Context context)
    {
        super(context);
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        TaskResult taskresult = ((TaskResult[])aobj)[0];
        // If the engine will not power on, the step is marked not retryable and the engine's
        // message is replaced by the device error text; powerDown is skipped on this path.
        if(!businessData.payEngine.powerOn())
        {
            onFailure(taskresult, false);
            taskresult.setMessage(UiResources.deviceErrorMessage);
        } else
        {
            String s = (String)taskresult.getData();
            // The TaskResult's data string goes in as the third argument, and
            // businessData.balanceInfo is handed to the engine; a false answer marks the step
            // retryable.
            if(!businessData.payEngine.balanceEnquiry(businessData.paaInfo.getSpId(), businessData.selectedCard.getIndex(), s, ConfigLoader.nowString(), businessData.balanceInfo))
                onFailure(taskresult, true);
            // Power is released whether or not the enquiry succeeded.
            businessData.payEngine.powerDown();
        }
        return taskresult;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        TaskResult taskresult = (TaskResult)obj;
        hideProgress();
        boolean flag = taskresult.isFinished();
        if(flag)
        {
            onResult(taskresult);
        } else
        {
            AppState appstate = ConfigLoader.getAppState(context);
            MessageDialog messagedialog = new MessageDialog(context);
            // The balance is read from the AppState that ConfigLoader returns for this context,
            // the same call BaseTask used to set businessData.
            messagedialog.showDetailedMessage(appstate.balanceInfo.getBalance());
            messagedialog.setPositiveClickListener(new BalanceDialogListener(this, messagedialog));
        }
        super.onPostExecute(taskresult);
    }

    @Override
    protected final void onPreExecute()
    {
        showProgress();
    }
}
