/*
 * Receives the merchant types for MerchantSearchPage's type spinner and appends them to the page's
 * spinnerItems.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.common.SpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.merchan.MerchTypeResponse;

class MerchantTypeCallback extends ResultCodeResponseHandler<MerchTypeResponse> {
    final boolean showProgress;
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwNw==");
    }

    MerchantTypeCallback(MerchantSearchPage merchantSearchPage, Class responseClass, boolean showProgress) {
        super(responseClass);
        this.page = merchantSearchPage;
        this.showProgress = showProgress;
    }

    /** The industries follow "all" in the type spinner. */
    @Override
    public void onSuccess(MerchTypeResponse merchTypeResponse) {
        if (merchTypeResponse.getResults() != null) {
            for (MerchTypeResponse.Type type : merchTypeResponse.getResults()) {
                // Each new entry's id is the list size at that moment, so ids follow positions:
                // with "all" at 0, the first type gets 1 and the second 2.
                page.spinnerItems.add(new SpinnerVo(page.spinnerItems.size(), type.getAPR_SHOWMSG(), type.getAPR_VALUE()));
            }
        }
        // Without this the spinner would not show the added entries.
        page.spinnerAdapter.notifyDataSetChanged();
    }

    /** With showProgress set, a failure is told to the user. */
    @Override
    public void onFailure(String str, String str2) {
        // MerchantSearchPage makes its one instance with the flag set to true.
        if (showProgress) {
            Toast.makeText(page.getActivity(), str2, Toast.LENGTH_SHORT).show();
        }
    }
}
