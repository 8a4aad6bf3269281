/*
 * Response handler for HceActivity requests. Its success and failure callbacks both have empty
 * bodies, so a response changes no state on the activity.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.brinevik.base.ResponseData;
import com.brinevik.http.BaseResponseHandler;

class HceResultCallback extends BaseResponseHandler<ResponseData> {
    final HceActivity activity;

    HceResultCallback(HceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseData obj) {

    }

    @Override
    public void onFailure(int stateCode, String stateMsg) {

    }
}
