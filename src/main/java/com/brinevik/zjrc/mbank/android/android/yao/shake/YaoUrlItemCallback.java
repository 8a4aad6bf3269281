package com.brinevik.zjrc.mbank.android.android.yao.shake;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoUrLResponse;

/**
 * This is owned by an item listener, not a fragment, so reach the KeywordFragment through
 * owner.owner.
 */
class YaoUrlItemCallback extends BaseResponseHandler<YaoUrLResponse> {
    final YaoItemClickListener owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQyMg==");
    }

    YaoUrlItemCallback(YaoItemClickListener listener, Class responseClass)
    {
        super(responseClass);
        owner = listener;
    }

    @Override
    public void onFailure(int i, String r)
    {
    }

    @Override
    public void onSuccess(YaoUrLResponse response)
    {
    }
}
