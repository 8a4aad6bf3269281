package com.brinevik.zjrc.mbank.android.android.activity.lock;

import com.brinevik.base.ResponseData;
import com.brinevik.http.BaseResponseHandler;

class LockActivityResponseHandler extends BaseResponseHandler<ResponseData> {
    
    final LockActivity activity;

    LockActivityResponseHandler(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int arg0, String arg1) {
    }

    @Override
    public void onSuccess(ResponseData arg0) {
    }
}
