package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.QrOrderInfo;

/**
 * Response handler for QrOrderInfo. It keeps the orderNo it was created for, so a reply stays tied
 * to that order.
 */
class QrOrderInfoCallback extends BaseResponseHandler<QrOrderInfo> {
	final QRPayFragment fragment;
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
    }

    @Override
    public void onFailure(int statusCode, String content) {
    }
}
