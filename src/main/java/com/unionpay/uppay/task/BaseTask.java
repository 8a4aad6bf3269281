/*
 * Common base for the payment steps, each run as an AsyncTask over a single TaskResult that the
 * subclass fills in doInBackground and reads back in onPostExecute. The constructor binds the task
 * to the PayActivity it is given and to the shared AppState, whose payEngine does the work.
 * Subclasses record an engine failure with onFailure and pass such a result to onResult. onResult
 * reuses progressDialog to show the message, with listeners that call back into
 * dismissErrorDialog, confirmErrorDialog or onError; onError finishes the activity with "fail"
 * unless a subclass overrides it.
 */
package com.unionpay.uppay.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.ErrorCode;
import com.unionpay.uppay.util.OperationType;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.util.ViewCache;
import com.unionpay.uppay.widget.MessageDialog;

// Referenced classes of package com.unionpay.uppay.task:
//            TaskResult

public abstract class BaseTask extends AsyncTask
{

    static 
    {
        ELibrary.getLibrary().i1("OTM3");
    }

    /**
     * The context must be a PayActivity or the cast fails; context and payActivity end up
     * referring to the same object.
     */
    public BaseTask(Context context1)
    {
        businessData = null;
        errorDialog = null;
        progressDialog = null;
        payActivity = null;
        context = context1;
        businessData = ConfigLoader.getAppState(context);
        payActivity = (PayActivity)context1;
    }

    // Closes the dialog and ends the payment for amount-limit and upgrade errors.
    static void dismissErrorDialog(BaseTask basetask, TaskResult taskresult)
    {
        // The error text is shown in progressDialog by onResult, so that is the dialog closed
        // here.
        basetask.progressDialog.dismiss();
        Log.e("BaseTask", "onErrorDialogConfirmed ---");
        PayActivity payactivity = (PayActivity)basetask.context;
        int i = taskresult.getErrorCode();
        // Only these two codes end the payment on Cancel; for any other code the activity stays
        // open after the dialog closes.
        if(i == ErrorCode.OPERATION_PAYAMOUNT_LIMITED.code || i == ErrorCode.OPERATION_UPGRADE_EXIT.code)
            payactivity.finishWithResult("fail");
    }

    // Closes the dialog; for upgrade errors opens the upgrade URL and ends the payment.
    static void confirmErrorDialog(BaseTask basetask, TaskResult taskresult)
    {
        basetask.progressDialog.dismiss();
        Log.e("BaseTask", "onErrorDialogConfirmed +++");
        if(taskresult.getErrorCode() == ErrorCode.OPERATION_UPGRADE_EXIT.code)
        {
            // For an upgrade error the engine supplies the URL, which is opened before the payment
            // ends with "fail".
            String s = basetask.businessData.payEngine.getUpgradeURL();
            basetask.payActivity.openUrl(s);
            basetask.payActivity.finishWithResult("fail");
        } else
        {
            basetask.onError(taskresult);
        }
    }

    protected final void hideProgress()
    {
        // Does nothing when neither showProgress nor onResult has created a dialog.
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Shows the failure's message in the task's dialog: Retry and Cancel when the step may be run
     * again, else OK, which ends in onError.
     */
    protected void onResult(TaskResult taskresult)
    {
        // A dialog is created when none exists, so onResult works without a prior showProgress;
        // otherwise the progress dialog is reused for the message.
        if(progressDialog == null)
            progressDialog = new MessageDialog(context);
        if(taskresult.getStatus() == OperationType.OPERATION_RETRY.code)
        {
            progressDialog.showTwoButtons(taskresult.getMessage(), UiResources.retryText, UiResources.cancelText, true);
            progressDialog.setPositiveClickListener(new DialogRetryListener(this, taskresult));
            progressDialog.setNegativeClickListener(new DialogCancelListener(this, taskresult));
        } else
        {
            progressDialog.showMessage(taskresult.getMessage());
            progressDialog.setPositiveClickListener(new DialogConfirmListener(this, taskresult));
        }
    }

    /**
     * Takes the engine's answer to the failed step into the result; flag tells whether the step
     * may be retried.
     */
    protected void onFailure(TaskResult taskresult, boolean flag)
    {
        // getResponseMsg returns the message and writes the numeric error code into the
        // one-element array, which is how both values come back from one call.
        int ai[] = new int[1];
        taskresult.setMessage(businessData.payEngine.getResponseMsg(ai));
        taskresult.setErrorCode(ai[0]);
        // Retryable failures get OPERATION_RETRY, which onResult turns into Retry and Cancel
        // buttons; the others get OPERATION_DO_NOTHING and a single OK button.
        taskresult.setStatus(flag ? OperationType.OPERATION_RETRY.code : OperationType.OPERATION_DO_NOTHING.code);
    }

    protected final void showProgress()
    {
        // The new dialog replaces the reference, and hideProgress and onResult later act on this
        // instance.
        progressDialog = new MessageDialog(context);
        progressDialog.showProgress(UiResources.progressMessage);
    }

    protected final void attachViews(ViewCache viewcache)
    {
    }

    protected final void redirectTo(String s)
    {
        payActivity.openUrl(s);
    }

    /**
     * Default outcome of a confirmed error: the payment ends with "fail". CardInfoTask replaces
     * this with an empty method, and CheckPaaTask keeps it.
     */
    protected void onError(TaskResult taskresult)
    {
        payActivity.finishWithResult("fail");
    }

    protected Context context;
    protected AppState businessData;
    private MessageDialog errorDialog;
    /**
     * Holds the progress dialog and, after a failure, the message dialog set up by onResult; the
     * dialog listeners dismiss it through the task.
     */
    protected MessageDialog progressDialog;
    protected PayActivity payActivity;
}
