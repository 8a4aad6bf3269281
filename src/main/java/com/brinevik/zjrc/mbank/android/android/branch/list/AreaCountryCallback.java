package com.brinevik.zjrc.mbank.android.android.branch.list;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler2;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaCountryResponse;

class AreaCountryCallback extends
        ResponseHandler2<AreaCountryResponse> {
    final AreaSelectActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI5NQ==");
    }

    /**
     * The activity reference is final, so the response always reaches the fragment that made the
     * request.
     */
    AreaCountryCallback(AreaSelectActivity activity1, Class<?> voClazz) {
        super(voClazz);
        this.activity = activity1;
    }

    @Override
    public void onSuccess(AreaCountryResponse response) {
    }

    @Override
    public void onFailure(final String code, final String message) {
    }
}
