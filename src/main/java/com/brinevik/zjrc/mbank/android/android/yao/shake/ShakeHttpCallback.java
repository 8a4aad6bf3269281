/*
 * Response handler for ShakeFragment that does nothing on either outcome: onFailure and onSuccess
 * are both empty, and the fragment is only stored.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import com.brinevik.http.BaseResponseHandler;
import com.brinevik.base.ResponseData;

class ShakeHttpCallback extends BaseResponseHandler<ResponseData> {
    final ShakeFragment owner;

    ShakeHttpCallback(ShakeFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onFailure(int i, String r)
    {
    }

    @Override
    public void onSuccess(ResponseData r)
    {
    }
}
