/*
 * Handles the answer to MerchantSearchPage's nearby merchant request. It reaches the page through
 * the MerchantHandler it was given and updates merchantJsonList, pageIndex, the loading flag and
 * the list's indicators.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.merchan.MerchInfoListResponse;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class MerchantInfoCallback extends ResultCodeResponseHandler<MerchInfoListResponse> {
    final MerchantHandler handler;

    static {
        ELibrary.getLibrary().i1("MTQwOQ==");
    }

    MerchantInfoCallback(MerchantHandler merchantHandler, Class responseClass) {
        super(responseClass);
        this.handler = merchantHandler;
    }

    /** The first page replaces the rows, a later one is added to them (as JSON, MIF_* keys). */
    @Override
    public void onSuccess(MerchInfoListResponse merchInfoListResponse) {
        MerchantSearchPage page = handler.page;
        MerchInfoListResponse.Page p = merchInfoListResponse.getPage();
        // The page number in the answer decides: page 1, or no page info, replaces the rows, while
        // currentPage 2 or more appends.
        if (p == null || p.getCurrentPage() <= 1) {
            page.merchantJsonList.clear();
        }
        if (merchInfoListResponse.getResults() != null) {
            Gson gson = new Gson();
            for (MerchInfoListResponse.Mercher mercher : merchInfoListResponse.getResults()) {
                try {
                    // Each merchant goes through Gson to JSON text and back into a JSONObject; a
                    // row that fails to parse is left out.
                    page.merchantJsonList.add(new JSONObject(gson.toJson(mercher)));
                } catch (JSONException e) {
                    // Gson writes valid JSON
                }
            }
        }
        // -1 once isHasRight is false or no page info comes; otherwise the next load-more asks for
        // currentPage + 1.
        page.pageIndex = p != null && p.isHasRight() ? p.getCurrentPage() : -1;
        page.merchantCallback.notifyDataSetChanged();
        page.loading = false;
        page.showLoading(false);
        page.merchantListView.refreshComplete();
        page.merchantListView.finishLoadMore();
    }

    @Override
    public void onFailure(String str, String str2) {
        // Rows and pageIndex stay, so a retry repeats the same page; str2 is shown as the message.
        MerchantSearchPage page = handler.page;
        page.loading = false;
        page.showLoading(false);
        page.merchantListView.refreshComplete();
        page.merchantListView.finishLoadMore();
        Toast.makeText(page.getActivity(), str2, Toast.LENGTH_SHORT).show();
    }
}
