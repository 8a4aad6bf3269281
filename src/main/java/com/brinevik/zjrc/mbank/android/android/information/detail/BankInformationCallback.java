package com.brinevik.zjrc.mbank.android.android.information.detail;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler2;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BankInfoResponse;

/**
 * Response handler typed to BankInfoResponse. It records which list fragment issued the request
 * and whether the request was a refresh.
 */
class BankInformationCallback extends ResponseHandler2<BankInfoResponse> {

    final BankInformationList owner;

    /**
     * Fixed per instance, so refresh and non-refresh requests each need their own callback.
     */
    final boolean refresh;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM2OQ==");
    }

    BankInformationCallback(BankInformationList owner, Class clazz, boolean refresh) {
        // Class is a raw type, so nothing checks at compile time that clazz matches
        // BankInfoResponse. Callers must pass the matching class.
        super(clazz);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(BankInfoResponse response) {
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }
}
