/*
 * Confirm action of the dialog QrOrderInfoCallback shows when an order needs the payer's
 * agreement. It sends a GET with empty parameters to the address stored in fragment.payStatus. The
 * answer goes to a new QrOrderInfoCallback bound to the current fragment.orderNo.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.brinevik.zjrc.mbank.android.android.entity.QrOrderInfo;
import com.brinevik.http.RequestParams;
import com.brinevik.http.HttpManager;
import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.ActionCallback;

class QRPayConfirmDialogCallback implements ActionCallback {
	final QRPayFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTIwNQ==");
    }
	
    QRPayConfirmDialogCallback(QRPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        // the payer agrees: the order's confirmation address answers as the order query does
        HttpManager.getWithParamsNoTag(fragment.payStatus, new RequestParams(1),
                new QrOrderInfoCallback(fragment, QrOrderInfo.class, fragment.orderNo));
    }
}
