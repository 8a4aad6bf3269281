/*
 * Handler for a YaoUrLResponse tied to ShakeFragment. It passes the response class to
 * BaseResponseHandler, and both onFailure and onSuccess are empty, so neither outcome changes the
 * fragment or the screen.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoUrLResponse;

class UrlResponseCallback extends BaseResponseHandler<YaoUrLResponse> {
    final ShakeFragment owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQxNg==");
    }

    UrlResponseCallback(ShakeFragment fragment, Class responseClass)
    {
        super(responseClass);
        owner = fragment;
    }

    @Override
    public void onFailure(int i, String r)
    {
    }

    @Override
    public void onSuccess(YaoUrLResponse r)
    {
    }
}
