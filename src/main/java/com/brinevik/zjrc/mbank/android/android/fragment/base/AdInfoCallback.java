package com.brinevik.zjrc.mbank.android.android.fragment.base;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler2;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;

class AdInfoCallback extends ResponseHandler2<AdInfoResponse> {

    static {
        ELibrary.getLibrary().i1("MTM5Mg==");
    }
    final HomeMenuBase outer;

    /**
     * Created in loadAds with AdInfoResponse.class, one per ad request.
     */
    AdInfoCallback(HomeMenuBase menuBase, Class class1) {
        super(class1);
        outer = menuBase;
    }

    @Override
    public void onSuccess(AdInfoResponse response) {}

    @Override
    public void onFailure(String errorCode, String errorMessage) {}
}
