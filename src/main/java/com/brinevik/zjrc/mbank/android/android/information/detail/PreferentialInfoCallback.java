/*
 * Handles the reply to a news page request from PreferentialInformationList.loadPage by writing
 * into that list's fields. On success it clears the rows on a refresh, appends each result as a
 * JSONObject for the ListItemAdapter, stores the page position and returns the list widgets to
 * idle. On failure it does the same cleanup, shows the error picture when no rows remain and
 * toasts the server message.
 */
package com.brinevik.zjrc.mbank.android.android.information.detail;

import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.information.PreferentialInfoResponse;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class PreferentialInfoCallback extends ResultCodeResponseHandler<PreferentialInfoResponse> {

    final PreferentialInformationList owner;

    final boolean refresh;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM3NQ==");
    }

    PreferentialInfoCallback(PreferentialInformationList owner, Class clazz, boolean refresh) {
        super(clazz);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(PreferentialInfoResponse response) {
        // A refresh replaces the rows, a next page is added to them (as JSON).
        if (refresh) {
            owner.items.clear();
        }
        if (response.getResults() != null) {
            Gson gson = new Gson();
            for (PreferentialInfoResponse.PreferentialInfo item : response.getResults()) {
                try {
                    owner.items.add(new JSONObject(gson.toJson(item)));
                } catch (JSONException e) {
                    // Gson writes valid JSON
                }
            }
        }
        PreferentialInfoResponse.Page page = response.getPage();
        // pageIndex becomes the page just received, so the next loadPage sends pageIndex + 1: page
        // 1 with more to the right stores 1, and the next request asks for pageNo 2. Without page
        // info or further pages it is -1, and loadPage then reports no more.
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
