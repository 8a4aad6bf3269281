package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.ad.HCEInfoResponse;

/**
 * Handles the HCE info response for HceActivity.
 */
class HceInfoCallback extends BaseResponseHandler<HCEInfoResponse> {

    final HceActivity activity;
    static {
        // Runs once, before any instance is built.
        ELibrary.getLibrary().i1("MTI0NQ==");
    }

    HceInfoCallback(HceActivity activity, Class<HCEInfoResponse> hceInfoResponseClass) {
        super(hceInfoResponseClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(HCEInfoResponse obj) {
    }

    /**
     * Unlike the ResponseHandler2 callbacks, this handler receives its state code as an int.
     */
    @Override
    public void onFailure(int stateCode, String stateMsg) {
    }

}
