package com.brinevik.zjrc.mbank.android.android.information.detail;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler2;
import com.brinevik.zjrc.mbank.android.android.entity.information.PreferentialInfoResponse;

/**
 * Handler typed to PreferentialInfoResponse. It remembers the issuing fragment and whether the
 * request was a refresh.
 */
class PreferentialInfoCallback extends ResponseHandler2<PreferentialInfoResponse> {

    final PreferentialInformationList owner;

    /**
     * Fixed per instance, so refresh and non-refresh requests need separate callbacks.
     */
    final boolean refresh;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM3NQ==");
    }

    PreferentialInfoCallback(PreferentialInformationList owner, Class clazz, boolean refresh) {
        // Class is raw here, so the compiler does not tie clazz to PreferentialInfoResponse.
        // Callers must pass the matching class.
        super(clazz);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(PreferentialInfoResponse response) {

    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }
}
