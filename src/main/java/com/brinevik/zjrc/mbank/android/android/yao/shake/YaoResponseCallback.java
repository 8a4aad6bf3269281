package com.brinevik.zjrc.mbank.android.android.yao.shake;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoResponse;

/**
 * Handler for YaoResponse results of one ShakeFragment. The given response class is passed to
 * BaseResponseHandler as is.
 */
class YaoResponseCallback extends BaseResponseHandler<YaoResponse> {
    final ShakeFragment owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQxNw==");
    }

    YaoResponseCallback(ShakeFragment fragment, Class responseClass)
    {
        super(responseClass);
        owner = fragment;
    }

    @Override
    public void onFailure(int i, String r)
    {
    }

    @Override
    @android.annotation.SuppressLint(value={"ShowToast"})
    public void onSuccess(YaoResponse r)
    {
    }
}
