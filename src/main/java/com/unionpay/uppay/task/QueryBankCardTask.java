/*
 * Reads the list of bank cards from the engine once per AppState and then shows the card selector.
 * doInBackground fills a new list while the engine is powered on. onPostExecute shows the failure
 * dialog, or it shows the SelectorView cached under 20003, building and caching it on first use.
 */
package com.unionpay.uppay.task;

import android.app.Activity;
import android.content.Context;

import com.edog.ELibrary;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.ViewCache;
import com.unionpay.uppay.view.SelectorView;

import java.util.ArrayList;

// Referenced classes of package com.unionpay.uppay.task:
//            BaseTask, TaskResult

public final class QueryBankCardTask extends BaseTask
{

    static 
    {
        ELibrary.getLibrary().i1("OTQx");
    }

    public QueryBankCardTask(Context context1)
    {
        super(context1);
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        TaskResult taskresult = ((TaskResult[])aobj)[0];
        // A non-null list means an earlier query succeeded, so the engine is not asked again.
        if(businessData.bankCardList == null)
        {
            businessData.bankCardList = new ArrayList();
            businessData.payEngine.powerOn();
            if(!businessData.payEngine.getBankCardList(ConfigLoader.nowString(), businessData.bankCardList, businessData.balanceInfo))
            {
                // On failure the list goes back to null so that the next run, such as a retry,
                // queries again; the step is marked retryable.
                businessData.bankCardList = null;
                onFailure(taskresult, true);
            }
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
            Activity activity = (Activity)context;
            ViewCache viewcache = ConfigLoader.getAppState(context).viewCache;
            SelectorView selectorview = (SelectorView)viewcache.get(20003);
            if(selectorview == null)
            {
                selectorview = new SelectorView(activity);
                viewcache.put(20003, selectorview);
            } else
            {
                // A reused selector is refreshed so that it reflects the current list.
                selectorview.refresh();
            }
            activity.setContentView(selectorview);
        }
    }

    @Override
    protected final void onPreExecute()
    {
        showProgress();
    }
}
