/*
 * Submits the payment in the background and shows PayResultView when it goes through. With
 * sdCardPay set, it powers the engine on and runs a remote purchase or pre-authorisation for the
 * selected card index. Otherwise it copies the selected card's number and unique id into
 * purchaseInfo and calls purchase with transState.transType. Password, CVN2 and expiry are cleared
 * in both paths, and any failure comes back as a single OK dialog through the onFailure override.
 */
package com.unionpay.uppay.task;

import android.app.Activity;
import android.content.Context;

import com.edog.ELibrary;
import com.unionpay.uppay.util.AppLog;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.ErrorCode;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.view.PayResultView;

// Referenced classes of package com.unionpay.uppay.task:
//            BaseTask, TaskResult

public final class PurchaseTask extends BaseTask
{

    static 
    {
        ELibrary.getLibrary().i1("OTQ1");
    }

    public PurchaseTask(Context context)
    {
        super(context);
    }

    private void wipeCardInfo()
    {
        businessData.purchaseInfo.setPassword(null);
        businessData.purchaseInfo.setCvn2(null);
        businessData.purchaseInfo.setExpireDate(null);
    }

    @Override
    protected final void onFailure(TaskResult taskresult, boolean flag)
    {
        // A purchase is never run twice: its failure only ends the payment.
        super.onFailure(taskresult, false);
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        TaskResult taskresult = ((TaskResult[])aobj)[0];
        if(businessData.transState.sdCardPay)
        {
            AppLog.log("uppay", "");
            // The password is read before wipeCardInfo clears it, so it still reaches the engine
            // while purchaseInfo no longer holds it.
            String s = businessData.purchaseInfo.getPassword();
            wipeCardInfo();
            // A power failure uses the device error text and OPERATION_EXIT as its error code.
            if(!businessData.payEngine.powerOn())
            {
                onFailure(taskresult, false);
                taskresult.setMessage(UiResources.deviceErrorMessage);
                taskresult.setErrorCode(ErrorCode.OPERATION_EXIT.code);
            } else
            {
                // The bound-card unique id is cleared from the order before the SD-card request.
                businessData.paaInfo.setAccountUniqueID(null);
                // The timestamp is stored in businessData as well as passed to the engine.
                businessData.transTime = ConfigLoader.nowString();
                boolean flag;
                // Order type "PreAuth", in any case, selects remotePreAuth; every other type goes
                // through remotePurchase, and balanceInfo is passed along to either call.
                if(businessData.paaInfo.getType().equalsIgnoreCase("PreAuth"))
                    flag = businessData.payEngine.remotePreAuth(businessData.paaInfo, businessData.selectedCard.getIndex(), s, businessData.transTime, businessData.balanceInfo);
                else
                    flag = businessData.payEngine.remotePurchase(businessData.paaInfo, businessData.selectedCard.getIndex(), s, businessData.transTime, businessData.balanceInfo);
                if(!flag)
                    onFailure(taskresult, true);
                // Power is released after both success and failure.
                businessData.payEngine.powerDown();
            }
        } else
        {
            businessData.transTime = ConfigLoader.nowString();
            businessData.purchaseInfo.setBankCardNumber(businessData.selectedCard.getId());
            businessData.purchaseInfo.setUniqueIDCode(businessData.selectedCard.getUniqueID());
            int i = businessData.payEngine.purchase(businessData.transState.transType, businessData.purchaseInfo);
            // Wiped only after purchase has been called, since purchase receives purchaseInfo with
            // these fields still set.
            wipeCardInfo();
            // Any non-zero return counts as a failure.
            if(i != 0)
                onFailure(taskresult, true);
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
            onResult(taskresult);
        else
            ((Activity)context).setContentView(new PayResultView((Activity)context));
        super.onPostExecute(taskresult);
    }

    @Override
    protected final void onPreExecute()
    {
        showProgress();
    }
}
