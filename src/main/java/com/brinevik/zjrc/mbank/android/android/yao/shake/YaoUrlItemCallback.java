/*
 * Handles the reply to a payee choice; owner.owner is the KeywordFragment behind
 * YaoItemClickListener. Both paths clear isLoading first so another row can be tapped, and errors
 * go to the showKeyword dialog.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.os.Bundle;

import com.edog.ELibrary;
import com.brinevik.util.StringUtil;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoUrLResponse;
import com.brinevik.zjrc.mbank.android.utils.webview.WebViewFragment;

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
        owner.owner.isLoading = false;
        owner.owner.showKeyword(r);
    }

    @Override
    public void onSuccess(YaoUrLResponse response)
    {
        owner.owner.isLoading = false;
        // Needs both rspCode "0" and a non-empty URL; a "0" reply with an empty URL still shows
        // rspMsg in the dialog.
        if (!"0".equals(response.getRspCode()) || StringUtil.isEmpty(response.getUrl())) {
            owner.owner.showKeyword(response.getRspMsg());
            return;
        }
        // The transfer page the server returns for the chosen payee, in the web page host.
        Bundle args = new Bundle();
        args.putString("URL", response.getUrl());
        owner.owner.openPage(WebViewFragment.class, args);
    }
}
