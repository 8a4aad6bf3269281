/*
 * Turns the asynchronous UnionPay payment screen into a blocking call: startpay posts the launch
 * onto the main looper and then waits on a shared lock, and setPayDataIntent maps the returned
 * intent to a result code and wakes the waiter. The result travels through one static field and
 * one lock, so every caller shares them.
 */
package com.talridex.upmppay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talridex.activity.LaunchActivity;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class UpmpPayHandler {

    private static final String TAG = "UpmpPayHandler";

    public static final int REQUEST_CODE = 10;

    /**
     * Result of the last payment: -1 while waiting, otherwise one of the codes 0 to 3 below.
     */
    private static int mReturnCode;
    private final static int RETURN_PAY_SUCCESS = 0;
    private final static int RETURN_PAY_FAIL = 1;
    private final static int RETURN_PAY_CANCEL = 2;
    private final static int RETURN_PAY_DATANULL = 3;

    private static Handler mHandler = new PayResultHandler(Looper.getMainLooper());
    private static Object mLock = new Object();

    private static void payReault(int retCode) {
        Log.e(TAG, "returnCode:" + Integer.toString(retCode));

        // The code is stored before notifyAll, so the woken startpay returns the new value.
        mReturnCode = retCode;
        synchronized (mLock) {
            mLock.notifyAll();
        }
    }

    public static void setPayDataIntent(Intent data) {
        if (null == data) {
            payReault(RETURN_PAY_DATANULL);
        } else {
            Bundle bundle = data.getExtras();
            String result = bundle == null ? null : bundle.getString("pay_result");

            // A missing or unknown result still releases the waiting startpay.
            if ("success".equalsIgnoreCase(result)) {
                // Matching ignores case, so "Success" or "SUCCESS" also yields 0.
                payReault(RETURN_PAY_SUCCESS);
            } else if ("fail".equalsIgnoreCase(result)) {
                payReault(RETURN_PAY_FAIL);
            } else if ("cancel".equalsIgnoreCase(result)) {
                payReault(RETURN_PAY_CANCEL);
            } else {
                payReault(RETURN_PAY_DATANULL);
            }

        }
    }

    /**
     * Must be called off the main thread: the launch runnable is queued on the main looper, and
     * the wait below would block that same thread. sysidtag and sysprovider are only logged here.
     */
    public static int startpay(String sysidtag, String sysprovider, final String orderTn, final String mode) {
        Log.e(TAG, "参数:" + "spid:" + sysidtag + ";sysprovider:" + sysprovider + ";ordertn：" + orderTn + ";mode:" + mode);
        mReturnCode = -1;

        mHandler.post(new Runnable() {
            public void run() {
                LaunchActivity activity = LaunchActivity.getInstance();
                UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, orderTn, mode);
            }
        });

        synchronized (mLock) {
            try {
                // Blocks until payReault calls notifyAll; an interrupt is only logged, and
                // whatever mReturnCode holds, possibly -1, is returned.
                mLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return mReturnCode;
    }

}
