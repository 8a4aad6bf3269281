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
        activity.quit();
    }

    /** The app quits all the same; the server's session runs out on its own. */
    @Override
    public void onFailure(int stateCode, String stateMsg) {
        activity.quit();
    }
}
