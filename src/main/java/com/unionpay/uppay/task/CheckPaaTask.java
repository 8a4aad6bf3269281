/*
 * Validates the order parameters at start-up, initialises the pay engine and decides which input
 * screen opens first. The constructor hands the activity, the test-URL flag and the environment
 * index to the engine. doInBackground maps the order type to transState.transType and probes
 * whether the engine powers on with an SP id present, which chooses SD-card payment. It then
 * checks the fields that the chosen mode needs. Without SD-card payment it also looks for a bound
 * card, calls the engine's init and sets transState.checked on success. onPostExecute first shows
 * a warning when a su binary is present, then shows the failure dialog or the first screen from
 * showMainView.
 */
package com.unionpay.uppay.task;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.model.BankCardInfo;
import com.unionpay.uppay.model.PAAInfo;
import com.unionpay.uppay.util.AppLog;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.DeviceInfo;
import com.unionpay.uppay.util.ErrorCode;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.view.InputFormView;
import com.unionpay.uppay.view.PayLoadingView;
import com.unionpay.uppay.view.SimpleInputView;
import com.unionpay.uppay.widget.MessageDialog;

import java.io.File;

// Referenced classes of package com.unionpay.uppay.task:
//            BaseTask, TaskResult, RootWarningConfirmListener, RootWarningCancelListener

public final class CheckPaaTask extends BaseTask
{

    static 
    {
        ELibrary.getLibrary().i1("OTQy");
    }

    /**
     * The engine is set up in the constructor, on the calling thread, before execute runs; context
     * must be both an Activity and a PayActivity.
     */
    public CheckPaaTask(Context context)
    {
        super(context);
        Activity activity = (Activity)context;
        businessData.payEngine.initJNIEnv(activity, businessData.paaInfo.isUseTestUrl(), businessData.transState.envIndex);
    }

    /**
     * Choice of first screen: the card list through a new QueryBankCardTask when paying by SD
     * card, the input form with binding when no usable bound card was found, and the simple input
     * view otherwise.
     */
    private void showMainView(Activity activity)
    {
        if(businessData.transState.sdCardPay)
            new QueryBankCardTask(activity).execute(new TaskResult[] {new TaskResult()});
        else
        if(businessData.transState.needBinding)
            activity.setContentView(new InputFormView(activity, true));
        else
            activity.setContentView(new SimpleInputView(activity));
    }

    /**
     * Static bridge that lets RootWarningConfirmListener reach the private showMainView.
     */
    static void openMainView(CheckPaaTask checkpaatask, Activity activity)
    {
        checkpaatask.showMainView(activity);
    }

    private void promptCardNumber()
    {
        // The engine wants a card number: the bound card is not used.
        businessData.transState.needBinding = true;
    }

    /**
     * Set only after a successful init, or when the engine asks for a card number; doInBackground
     * clears it before the checks.
     */
    private void finishInit()
    {
        businessData.transState.checked = true;
    }

    /**
     * SD-card payment needs a non-blank SP id in the order.
     */
    private boolean canUseSdCard()
    {
        return !ConfigLoader.isBlank(businessData.paaInfo.getSpId());
    }

    /**
     * The loading view cached under 20002 stops animating before the failure dialog appears; it
     * must already be in the cache for the cast and call to succeed.
     */
    @Override
    protected final void onResult(TaskResult taskresult)
    {
        ((PayLoadingView)businessData.viewCache.get(20002)).stopLoading();
        super.onResult(taskresult);
    }

    @Override
    protected final void onError(TaskResult taskresult)
    {
        super.onError(taskresult);
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        TaskResult taskresult = ((TaskResult[])aobj)[0];
        PAAInfo paainfo = businessData.paaInfo;
        boolean flag;
        // This first check needs type, submit time, order id, amount and signature; it only
        // decides whether transType is set and is not reported as a failure.
        if(paainfo == null || ConfigLoader.isBlank(paainfo.getType()) || ConfigLoader.isBlank(paainfo.getSubmitTime()) || ConfigLoader.isBlank(paainfo.getOrderId()) || ConfigLoader.isBlank(paainfo.getTransAmount()) || ConfigLoader.isBlank(paainfo.getSignature()))
            flag = false;
        else
            flag = true;
        AppLog.log("uppay", (new StringBuilder("checkPaaValid : ")).append(flag).toString());
        // Matching ignores case, and an unknown type leaves transType at its previous value; for
        // example "repayment" sets 2, which later selects the repayment field check.
        if(flag)
            if(businessData.paaInfo.getType().equalsIgnoreCase("Purchase"))
                businessData.transState.transType = 0;
            else
            if(businessData.paaInfo.getType().equalsIgnoreCase("PurchaseAdvice"))
                businessData.transState.transType = 1;
            else
            if(businessData.paaInfo.getType().equalsIgnoreCase("Repayment"))
                businessData.transState.transType = 2;
            else
            if(businessData.paaInfo.getType().equalsIgnoreCase("PreAuth"))
                businessData.transState.transType = 3;
        AppLog.log("uppay", "determineUPCardOrNoCardPay() +++");
        // checked is reset so that it ends up true only when this run's init succeeds or asks for
        // a card number.
        businessData.transState.checked = false;
        // powerOn serves as a probe: sdCardPay needs both power and a non-blank SP id, and power
        // is released straight after.
        boolean flag3 = businessData.payEngine.powerOn();
        if(flag3 && canUseSdCard())
        {
            businessData.transState.sdCardPay = true;
            AppLog.log("uppay", "can use sd card");
        } else
            businessData.transState.sdCardPay = false;
        if(flag3)
            businessData.payEngine.powerDown();
        AppLog.log("uppay", "determineUPCardOrNoCardPay() ---");
        if(businessData.transState.sdCardPay)
        {
            AppLog.log("uppay", "checkPaaForSdCardPay() +++");
            PAAInfo paainfo1 = businessData.paaInfo;
            boolean flag7;
            // SD-card orders need type, amount, order id, merchant id and name, terminal id and SP
            // id, but no signature or submit time.
            if(paainfo1 == null || ConfigLoader.isBlank(paainfo1.getType()) || ConfigLoader.isBlank(paainfo1.getTransAmount()) || ConfigLoader.isBlank(paainfo1.getOrderId()) || ConfigLoader.isBlank(paainfo1.getMerchantId()) || ConfigLoader.isBlank(paainfo1.getMerchantName()) || ConfigLoader.isBlank(paainfo1.getTerminalId()) || ConfigLoader.isBlank(paainfo1.getSpId()))
                flag7 = false;
            else
                flag7 = true;
            // An invalid order is not retryable and shows the fixed invalid-order text instead of
            // the engine's message; init is not called on this path.
            if(!flag7)
            {
                onFailure(taskresult, false);
                taskresult.setMessage(UiResources.invalidOrderMessage);
            }
            AppLog.log("uppay", (new StringBuilder("checkPaaForSdCardPay() ---, valid:")).append(flag7).toString());
        } else
        {
            boolean flag1;
            // Repayment orders are checked on their own field set; any other transType needs the
            // full purchase set, including order content, signature and sysProvide.
            if(businessData.transState.transType == 2)
            {
                if(paainfo == null || ConfigLoader.isBlank(paainfo.getAccountNumber2()) || ConfigLoader.isBlank(paainfo.getContentProvide()) || ConfigLoader.isBlank(paainfo.getServiceInfo()))
                    flag1 = false;
                else
                    flag1 = true;
                AppLog.warn("uppay", (new StringBuilder("trans type is repayment, valid = ")).append(flag1).toString());
            } else
            {
                if(paainfo == null || ConfigLoader.isBlank(paainfo.getType()) || ConfigLoader.isBlank(paainfo.getSubmitTime()) || ConfigLoader.isBlank(paainfo.getOrderId()) || ConfigLoader.isBlank(paainfo.getTransAmount()) || ConfigLoader.isBlank(paainfo.getMerchantId()) || ConfigLoader.isBlank(paainfo.getMerchantName()) || ConfigLoader.isBlank(paainfo.getTerminalId()) || ConfigLoader.isBlank(paainfo.getOrderContent()) || ConfigLoader.isBlank(paainfo.getSignature()) || ConfigLoader.isBlank(paainfo.getSysProvide()))
                    flag1 = false;
                else
                    flag1 = true;
                AppLog.warn("uppay", (new StringBuilder("trans type is not repayment, valid = ")).append(flag1).toString());
            }
            if(!flag1)
            {
                onFailure(taskresult, false);
                taskresult.setMessage(UiResources.invalidOrderMessage);
            }
            if(flag1)
            {
                // The platform string is "Android " plus the version, passed through
                // ConfigLoader.encode before it goes to init.
                String s = ConfigLoader.encode((new StringBuilder("Android ")).append(DeviceInfo.getMobilePlatformVersion()).toString());
                boolean flag2;
                AppState appstate;
                boolean flag4;
                boolean flag5;
                String s1;
                // The binding flag stored in the private preferences file is the default; mode 3
                // replaces it with a check of the card fields carried in AppState.
                if(context.getSharedPreferences("union_pay_cache_data.pref", Context.MODE_PRIVATE).getBoolean("hasBindingCard", false))
                    flag2 = true;
                else
                    flag2 = false;
                appstate = (AppState)((PayActivity)context).getAppState();
                if(appstate.transState.mode == 3)
                {
                    // In mode 3 a binding counts only when unique id and name are non-empty, the
                    // type is CreditCard, DebitCard or PrepaidCard in any case, and an expiry is
                    // present; for example, a DebitCard with an empty expiry gives no binding.
                    if(appstate.cardUniqueId == null || appstate.cardUniqueId.length() == 0 || appstate.cardName == null || appstate.cardName.length() == 0)
                        flag4 = false;
                    else
                        flag4 = true;
                    if(flag4)
                    {
                        String s6 = appstate.cardType;
                        flag5 = false;
                        if(s6 != null)
                        {
                            boolean flag6;
                            if(!"CreditCard".equalsIgnoreCase(s6) && !"DebitCard".equalsIgnoreCase(s6))
                                flag6 = "PrepaidCard".equalsIgnoreCase(s6);
                            else
                                flag6 = true;
                            flag5 = flag6;
                        }
                        if(flag5 && appstate.cardExpiry != null && appstate.cardExpiry.length() != 0)
                            flag2 = true;
                        else
                            flag2 = false;
                    } else
                    {
                        flag2 = false;
                    }
                }
                // needBinding is the opposite of the binding found, and showMainView reads it to
                // choose InputFormView.
                businessData.transState.needBinding = !flag2;
                if(flag2)
                {
                    AppLog.log("uppay", "InitCardEngineTask.doInitForNoCardPay hasBinding = true");
                    SharedPreferences sharedpreferences = context.getSharedPreferences("union_pay_cache_data.pref", Context.MODE_PRIVATE);
                    // The stored card index defaults to 0 when none was saved.
                    int i = sharedpreferences.getInt("cardInfo_index", 0);
                    AppState appstate1 = (AppState)((PayActivity)context).getAppState();
                    String s2;
                    String s3;
                    String s4;
                    String s5;
                    // Mode 3 takes the card from AppState with no logo path; other modes read it
                    // from preferences, with DebitCard as the default type.
                    if(appstate1.transState.mode == 3)
                    {
                        s2 = appstate1.cardUniqueId;
                        s3 = appstate1.cardType;
                        s4 = appstate1.cardName;
                        s5 = null;
                    } else
                    {
                        s2 = sharedpreferences.getString("cardInfo_uniqueID", null);
                        s3 = sharedpreferences.getString("cardInfo_type", "DebitCard");
                        s4 = sharedpreferences.getString("cardInfo_name", null);
                        s5 = sharedpreferences.getString("cardInfo_logoPath", null);
                    }
                    businessData.bankCard = new BankCardInfo(i, s4, null, s3, s5, s2);
                    businessData.selectedCard = new BankCardInfo();
                    // The bound card's unique id is written into the order before init receives
                    // paaInfo.
                    businessData.paaInfo.setAccountUniqueID(businessData.bankCard.getUniqueID());
                }
                // Device model and platform text are both encoded before init.
                s1 = ConfigLoader.encode(Build.MODEL);
                int j = businessData.payEngine.init(businessData.paaInfo, s1, s, DeviceInfo.getIMEI(context), businessData.transState.transType);
                // A return of 0 means success; any other value is examined through getResponseMsg.
                if(j == 0)
                {
                    if(flag2)
                    {
                        // With a binding, the phone number and card number are read from the
                        // engine after init and fill purchaseInfo and the bound card.
                        businessData.purchaseInfo.setPhoneNumber(businessData.payEngine.getPhoneNumber());
                        AppLog.log("uppay", "businessData.payEngine.getCardNumber() read");
                        businessData.bankCard.setId(businessData.payEngine.getCardNumber());
                    }
                    finishInit();
                } else
                {
                    int ai1[] = new int[1];
                    businessData.payEngine.getResponseMsg(ai1);
                    // The engine asking for a card number is not a failure: binding is forced on
                    // and init counts as done, so the input form opens.
                    if(ai1[0] == ErrorCode.OPERATION_INPUT_CARD_NUMBER.code)
                    {
                        promptCardNumber();
                        finishInit();
                    } else
                    if(!businessData.transState.sdCardPay)
                        onFailure(taskresult, true);
                }
            }
        }
        return taskresult;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        TaskResult taskresult = (TaskResult)obj;
        Activity activity = (Activity)context;
        // If the activity is finishing, nothing is shown and super.onPostExecute is skipped.
        if(activity.isFinishing())
        {
            return;
        } else
        {
            // When /system/bin/su exists, the outcome waits behind a confirm dialog: confirming
            // goes on to the failure dialog or the main view, and cancelling ends the payment with
            // "cancel".
            if((new File("/system/bin/su")).exists())
            {
                Log.i("uppay", " showRootMessage +++");
                ((PayLoadingView)businessData.viewCache.get(20002)).stopLoading();
                PayActivity payactivity = (PayActivity)context;
                MessageDialog messagedialog = new MessageDialog(context);
                messagedialog.showConfirm(UiResources.rootWarningMessage, true);
                messagedialog.setPositiveClickListener(new RootWarningConfirmListener(this, messagedialog, taskresult, payactivity));
                messagedialog.setNegativeClickListener(new RootWarningCancelListener(this, messagedialog, payactivity));
            } else
            if(taskresult.isFinished())
                onResult(taskresult);
            else
                showMainView(activity);
            super.onPostExecute(taskresult);
            return;
        }
    }
}
