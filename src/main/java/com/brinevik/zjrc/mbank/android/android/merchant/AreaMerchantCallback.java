/*
 * Receives the answer to AreaMerchantPage's merchant list request and writes it into the page's
 * shared state: the merchant rows, pageIndex, the loading flag and the list's refresh and
 * load-more indicators. showProgress is the refresh flag loadMerchants passed in.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaMerchInfoResponse;

class AreaMerchantCallback extends ResultCodeResponseHandler<AreaMerchInfoResponse> {
    final boolean showProgress;
    final AreaMerchantPage page;

    static {
        ELibrary.getLibrary().i1("MTM5Nw==");
    }

    AreaMerchantCallback(AreaMerchantPage areaMerchantPage, Class responseClass, boolean showProgress) {
        super(responseClass);
        this.page = areaMerchantPage;
        this.showProgress = showProgress;
    }

    @Override
    public void onSuccess(AreaMerchInfoResponse areaMerchInfoResponse) {
        // A refresh (showProgress) replaces the rows, a next page is added to them.
        if (showProgress) {
            page.merchants.clear();
        }
        if (areaMerchInfoResponse.getResults() != null) {
            page.merchants.addAll(areaMerchInfoResponse.getResults());
        }
        AreaMerchInfoResponse.Page p = areaMerchInfoResponse.getPage();
        // The next load-more asks for pageIndex + 1; when isHasRight is false or no page info
        // comes, -1 marks the end. For example, page 3 with more to come gives pageIndex 3 and a
        // next request for pageNo 4.
        page.pageIndex = p != null && p.isHasRight() ? p.getCurrentPage() : -1;
        page.merchantCallback.notifyDataSetChanged();
        // Clearing loading lets loadMerchants accept the next load-more.
        page.loading = false;
        page.showProgress(false);
        page.merchantList.refreshComplete();
        page.merchantList.finishLoadMore();
    }

    @Override
    public void onFailure(String str, String str2) {
        page.loading = false;
        page.showProgress(false);
        page.merchantList.refreshComplete();
        page.merchantList.finishLoadMore();
        Toast.makeText(page.getActivity(), str2, Toast.LENGTH_SHORT).show();
    }
}
