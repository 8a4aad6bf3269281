/*
 * Handles the nearby-payee reply for ShakeFragment. A failed request, or a reply with no payees,
 * goes to showResult, whose dialog clears isShaking when it closes. An error code clears isShaking
 * at once and shows a toast, and a list of payees opens KeywordFragment.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoResponse;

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
        owner.showResult(r);
    }

    @Override
    @android.annotation.SuppressLint(value={"ShowToast"})
    public void onSuccess(YaoResponse r)
    {
        owner.progressBar.setVisibility(View.GONE);
        // Any code other than "0" is a server error: the next shake is allowed at once and the
        // message is only shown as a toast.
        if (!"0".equals(r.getRspCode())) {
            owner.isShaking = false;
            Toast.makeText(owner.getActivity(), r.getRspMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        // SameCode 0: payees were found near the position; otherwise sameErrMsg tells why not.
        if (r.getSameCode() != 0 || r.getResults() == null || r.getResults().isEmpty()) {
            // An empty sameErrMsg becomes the default no-payee text in buildMessage.
            owner.showResult(r.getSameErrMsg());
            return;
        }
        owner.isShaking = false;
        Bundle args = new Bundle();
        args.putSerializable("results", r.getResults());
        owner.openPage(KeywordFragment.class, args);
    }
}
