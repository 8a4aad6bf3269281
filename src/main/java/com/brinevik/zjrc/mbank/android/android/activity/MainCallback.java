package com.brinevik.zjrc.mbank.android.android.activity;

import com.brinevik.base.ResponseData;
import com.brinevik.http.BaseResponseHandler;

/**
 * Handles a generic ResponseData request for MainActivity.
 */
class MainCallback extends BaseResponseHandler<ResponseData> {
    final MainActivity activity;

    MainCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseData obj) {
    }

    @Override
    public void onFailure(int stateCode, String stateMsg) {
    }
}
