/*
 * Message handler that MerchantSearchPage passes to PrefsUtils; the message's what value decides
 * whether the page counts as located.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.utils.PrefsUtils;

class MerchantHandler extends Handler {
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwOA==");
    }

    MerchantHandler(MerchantSearchPage merchantSearchPage) {
        this.page = merchantSearchPage;
    }

    /** PrefsUtils is done locating: the nearby merchants are asked for, or the failure is shown. */
    @Override
    public void handleMessage(Message message) {
        // locate set loading; clearing it lets TypeSelectedListener offer the retry dialog after a
        // failure.
        page.loading = false;
        // Any what other than LOCATION_OK counts as a failure, and ready turns false again even
        // after an earlier success.
        page.ready = message.what == PrefsUtils.LOCATION_OK;
        if (page.ready) {
            page.loadMerchants(true);
        } else {
            page.showLoading(false);
            page.showError(true);
            Toast.makeText(page.getActivity(), R.string.location_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
