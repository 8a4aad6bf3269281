package com.brinevik.zjrc.mbank.android.android.merchant;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler2;
import com.brinevik.zjrc.mbank.android.android.entity.merchan.MerchInfoListResponse;

/**
 * Merchant list response handler. It holds no direct page reference; the page is reachable only as
 * handler.page.
 */
class MerchantInfoCallback extends ResponseHandler2<MerchInfoListResponse> {
    final MerchantHandler handler;

    static {
        ELibrary.getLibrary().i1("MTQwOQ==");
    }

    MerchantInfoCallback(MerchantHandler merchantHandler, Class responseClass) {
        // The base handler gets the response class first, as Java requires, and then the handler
        // is stored.
        super(responseClass);
        this.handler = merchantHandler;
    }

    @Override
    public void onSuccess(MerchInfoListResponse merchInfoListResponse) {
    }

    @Override
    public void onFailure(String str, String str2) {
    }
}
