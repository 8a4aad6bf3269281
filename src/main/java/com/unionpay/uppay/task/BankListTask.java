/*
 * Loads the credit, debit and prepaid bank lists from the pay engine and then shows a new
 * BankListView. The lists are fetched only when no BankListView is cached under 20006 in the
 * shared view cache. Each array the engine returns is wrapped into the matching businessData list,
 * and a null array leaves the previous list as it was. Nothing in doInBackground records a
 * failure, so onPostExecute acts on the TaskResult as it came in.
 */
package com.unionpay.uppay.task;

import android.content.Context;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.view.BankListView;

import java.util.Arrays;

// Referenced classes of package com.unionpay.uppay.task:
//            BaseTask, TaskResult

public final class BankListTask extends BaseTask
{

    static 
    {
        ELibrary.getLibrary().i1("OTQ5");
    }

    public BankListTask(Context context)
    {
        super(context);
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        TaskResult taskresult = ((TaskResult[])aobj)[0];
        AppState appstate = ConfigLoader.getAppState(context);
        BankListView banklistview = (BankListView)appstate.viewCache.get(20006);
        if(banklistview == null)
        {
            String as[];
            String as1[];
            String as2[];
            as = businessData.payEngine.getCreditCardBankList();
            // Arrays.asList gives a fixed-size list backed by the returned array, so entries can
            // be replaced but not added or removed.
            if(as != null)
                businessData.creditBankList = Arrays.asList(as);
            as1 = businessData.payEngine.getDebitCardBankList();
            if(as1 != null)
                businessData.debitBankList = Arrays.asList(as1);
            as2 = businessData.payEngine.getPrepaidCardBankList();
            if(as2 != null)
                businessData.prepaidBankList = Arrays.asList(as2);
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
            PayActivity payactivity = (PayActivity)context;
            // A new BankListView is built here even when one is cached under 20006; the cache is
            // neither read nor updated on this path.
            payactivity.setContentView(new BankListView(payactivity));
        }
        super.onPostExecute(taskresult);
    }

    @Override
    protected final void onPreExecute()
    {
        showProgress();
    }
}
