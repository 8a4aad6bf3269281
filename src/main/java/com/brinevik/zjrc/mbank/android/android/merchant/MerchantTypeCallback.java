package com.brinevik.zjrc.mbank.android.android.merchant;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler2;
import com.brinevik.zjrc.mbank.android.android.entity.merchan.MerchTypeResponse;

/**
 * Handles the merchant type response. The page and showProgress are fixed for this handler's
 * lifetime.
 */
class MerchantTypeCallback extends ResponseHandler2<MerchTypeResponse> {
    final boolean showProgress;
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwNw==");
    }

    MerchantTypeCallback(MerchantSearchPage merchantSearchPage, Class responseClass, boolean showProgress) {
        // super() must come first in Java, so the response class reaches the base handler before
        // the fields are assigned.
        super(responseClass);
        this.page = merchantSearchPage;
        this.showProgress = showProgress;
    }

    @Override
    public void onSuccess(MerchTypeResponse merchTypeResponse) {
    }

    @Override
    public void onFailure(String str, String str2) {
    }
}
