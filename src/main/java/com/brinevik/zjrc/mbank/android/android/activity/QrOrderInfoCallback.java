/*
 * Handles order-status answers, both from the 5 s query and from the payer's confirmation request.
 * Stale and repeated answers are dropped. Otherwise requestUrl is stored in payStatus and
 * loginType picks the outcome: 0 shows success, 1 with a positive passwordCount asks the payer to
 * confirm, and anything else shows the payment as refused.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.brinevik.zjrc.mbank.android.android.widget.MessageDialog;
import com.brinevik.zjrc.mbank.android.R;
import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.QrOrderInfo;

class QrOrderInfoCallback extends BaseResponseHandler<QrOrderInfo> {
	final QRPayFragment fragment;
	/**
	 * The code this request asked about, compared against fragment.orderNo when the answer
	 * arrives.
	 */
	final String orderNo;

    static {
        ELibrary.getLibrary().i1("MTIwOA==");
    }
	
    QrOrderInfoCallback(QRPayFragment fragment,Class<QrOrderInfo> cls,String orderNo) {
        super(cls);
        this.fragment = fragment;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(QrOrderInfo response) {
        String requestUrl = response.getRequestUrl();
        // no order yet, an answer about codes no longer shown, or one already answered
        if (requestUrl == null || requestUrl.length() == 0 || !orderNo.equals(fragment.orderNo)
                || requestUrl.equals(fragment.payStatus)) {
            // For example, a query about code A that answers after queryResultRunning moved
            // orderNo to B is dropped here.
            return;
        }
        // Stored before the branches, so while the confirmation dialog is open, the next 5 s
        // queries return the same requestUrl and are dropped. A non-empty payStatus also keeps
        // onResume from restarting the timers.
        fragment.payStatus = requestUrl;
        if (response.getLoginType() == 0) {
            fragment.showPayResult(fragment.getString(R.string.qr_pay_success),
                    fragment.getString(R.string.qr_pay_success_msg), true, true);
        } else if (response.getLoginType() == 1 && response.getPasswordCount() > 0) {
            fragment.loadingDialog2 = new MessageDialog(fragment.getActivity(),
                    fragment.getString(R.string.qr_pay_confirm, response.getPasswordCount()), 1);
            fragment.loadingDialog2.setCallback(new QRPayConfirmDialogCallback(fragment));
            fragment.loadingDialog2.show();
        } else {
            fragment.resultPayFail(fragment.getString(R.string.qr_pay_refused));
        }
    }

    @Override
    public void onFailure(int statusCode, String content) {
        // the next query asks again
    }
}
