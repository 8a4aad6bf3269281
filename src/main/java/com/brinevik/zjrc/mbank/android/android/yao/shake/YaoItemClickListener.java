/*
 * Turns a tap on a payee row in KeywordFragment into a form post of that payee's account and name
 * to the "Bank_URL_YaoUrl" address; YaoUrlItemCallback handles the answer through this listener's
 * owner.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoResponse.Custom;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoUrLResponse;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

class YaoItemClickListener implements AdapterView.OnItemClickListener {
    final KeywordFragment owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQyMQ==");
    }

    YaoItemClickListener(KeywordFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> p, View v, int position, long id)
    {
        // One choice at a time: the page of the chosen payee is asked for.
        if (owner.isLoading) {
            return;
        }
        // Set before the post and cleared by YaoUrlItemCallback on success and on failure, so a
        // second tap during the request is dropped.
        owner.isLoading = true;
        // The row position indexes items directly because the adapter was built from the same
        // list.
        Custom payee = owner.items.get(position);
        RequestParams params = new RequestParams(0);
        params.put("SFT_REC_ACCOUNT", payee.getSFT_REC_ACCOUNT());
        params.put("SFT_REC_NAME", payee.getSFT_REC_NAME());
        HttpManager.postForm(UrlConfig.getMbankUrl("Bank_URL_YaoUrl"), params.toString(),
                new YaoUrlItemCallback(this, YaoUrLResponse.class));
    }
}
