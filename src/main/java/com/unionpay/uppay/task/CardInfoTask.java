/*
 * Fetches the details for a card number in the background and then opens the form that matches the
 * card's type. doInBackground sends the number from the TaskResult, together with the phone number
 * and verification code in purchaseInfo, to the engine. It then picks the card from bankCardList
 * or from the engine and stores it as selectedCard. onPostExecute shows the failure dialog, or it
 * reuses a cached CardInfoView or CreditCardView and clears the secret fields that the next form
 * collects.
 */
package com.unionpay.uppay.task;

import android.content.Context;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.model.BankCardInfo;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.ViewCache;
import com.unionpay.uppay.view.BaseLayout;
import com.unionpay.uppay.view.CardInfoView;
import com.unionpay.uppay.view.CreditCardView;

// Referenced classes of package com.unionpay.uppay.task:
//            BaseTask, TaskResult

public final class CardInfoTask extends BaseTask
{

    static 
    {
        ELibrary.getLibrary().i1("OTQ4");
    }

    public CardInfoTask(Context context)
    {
        super(context);
    }

    /**
     * Matches by exact, case-sensitive id in bankCardList; with no list or no match it falls back
     * to the engine's current card, which the caller checks for null.
     */
    private BankCardInfo findCardInfo(String s)
    {
        if(businessData.bankCardList != null)
        {
            for(Object obj : businessData.bankCardList)
                if(s.equals(((BankCardInfo)obj).getId()))
                    return (BankCardInfo)obj;
        }
        return businessData.payEngine.getCardInfo();
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        TaskResult taskresult = ((TaskResult[])aobj)[0];
        String s = (String)taskresult.getData();
        // -1 is the only return treated as failure; such a failure is retryable and leaves
        // selectedCard unchanged.
        if(businessData.payEngine.requestCardInfo(s, businessData.purchaseInfo.getPhoneNumber(), businessData.purchaseInfo.getMsgVerfiyCode()) == -1)
        {
            onFailure(taskresult, true);
        } else
        {
            BankCardInfo bankcardinfo = findCardInfo(s);
            // A null card keeps the earlier selectedCard, which onPostExecute then reads for its
            // type.
            if(bankcardinfo != null)
                businessData.selectedCard = bankcardinfo;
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
        {
            PayActivity payactivity = (PayActivity)context;
            ViewCache viewcache = ConfigLoader.getAppState(context).viewCache;
            String s = businessData.selectedCard.getType();
            BaseLayout baselayout = null;
            // DebitCard and PrepaidCard, in any case, use the card-info view cached under 20001.
            // CreditCard uses the view cached under 20007. Any other type keeps the form shown.
            if(!"DebitCard".equalsIgnoreCase(s) && !"PrepaidCard".equalsIgnoreCase(s))
            {
                if("CreditCard".equalsIgnoreCase(s))
                {
                    // Views are kept in the cache under fixed keys, so a later visit reuses the
                    // same instance rather than building a new one.
                    CreditCardView creditcardview = (CreditCardView)viewcache.get(20007);
                    baselayout = creditcardview;
                    if(baselayout == null)
                    {
                        creditcardview = new CreditCardView(payactivity);
                        baselayout = creditcardview;
                        viewcache.put(20007, baselayout);
                    }
                    ((CreditCardView)baselayout).showCard();
                    ((CreditCardView)baselayout).hideCard();
                    // A password held from an earlier attempt is cleared before the credit form is
                    // shown.
                    businessData.purchaseInfo.setPassword(null);
                }
            } else
            {
                CardInfoView cardinfoview = (CardInfoView)viewcache.get(20001);
                baselayout = cardinfoview;
                if(baselayout == null)
                {
                    cardinfoview = new CardInfoView(payactivity);
                    baselayout = cardinfoview;
                    viewcache.put(20001, baselayout);
                }
                ((CardInfoView)baselayout).clearCardDetail();
                ((CardInfoView)baselayout).setCardMode(true);
                // CVN2 and expiry are cleared so the card-info form starts empty for the newly
                // selected card.
                businessData.purchaseInfo.setCvn2(null);
                businessData.purchaseInfo.setExpireDate(null);
            }
            if(baselayout != null)
                payactivity.setContentView(baselayout);
        }
        super.onPostExecute(taskresult);
    }

    @Override
    protected final void onPreExecute()
    {
        showProgress();
    }

    @Override
    protected final void onError(TaskResult taskresult)
    {
        // A refused card leaves the form open to correct it.
    }
}
