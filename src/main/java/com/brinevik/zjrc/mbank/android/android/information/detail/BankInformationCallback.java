/*
 * Handles the reply to a notice page request from BankInformationList.loadPage by writing into
 * that list's fields. On success it clears the rows on a refresh, appends each result as a
 * JSONObject, stores the page position and returns the list widgets to idle. On failure it does
 * the same cleanup, shows the error picture when no rows remain and toasts the server message.
 */
package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BankInfoResponse;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class BankInformationCallback extends ResultCodeResponseHandler<BankInfoResponse> {

    final BankInformationList owner;

    final boolean refresh;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM2OQ==");
    }

    BankInformationCallback(BankInformationList owner, Class clazz, boolean refresh) {
        super(clazz);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(BankInfoResponse response) {
        // A refresh replaces the rows, a next page is added to them (as JSON).
        if (refresh) {
            owner.items.clear();
        }
        if (response.getResults() != null) {
            Gson gson = new Gson();
            for (BankInfoResponse.BankInfo item : response.getResults()) {
                try {
                    owner.items.add(new JSONObject(gson.toJson(item)));
                } catch (JSONException e) {
                    // Gson writes valid JSON
                }
            }
        }
        BankInfoResponse.Page page = response.getPage();
        // Keeps the page just received, so the next loadPage asks for pageIndex + 1: current page
        // 2 with more pages to the right stores 2, and the next request sends pageNo 3. With no
        // page info or no further pages it stores -1, the end marker.
        owner.pageIndex = page != null && page.isHasRight() ? page.getCurrentPage() : -1;
        owner.adapter.notifyDataSetChanged();
        owner.loading = false;
        owner.showProgress(false);
        owner.listView.refreshComplete();
        owner.listView.finishLoadMore();
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        owner.loading = false;
        owner.showProgress(false);
        owner.showError();
        owner.listView.refreshComplete();
        owner.listView.finishLoadMore();
        Toast.makeText(owner.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }
}
