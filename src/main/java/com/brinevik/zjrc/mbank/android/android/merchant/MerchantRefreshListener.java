/*
 * Pull-to-refresh on MerchantSearchPage reloads page 1 once the device is located. Otherwise it
 * ends the pull at once and starts locating, and MerchantHandler turns the result into the first
 * load.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.OnRefreshListener;

class MerchantRefreshListener implements OnRefreshListener {
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwNQ==");
    }

    MerchantRefreshListener(MerchantSearchPage merchantSearchPage) {
        this.page = merchantSearchPage;
    }

    @Override
    public void onRefresh() {
        if (page.ready) {
            page.loadMerchants(true);
        } else {
            page.merchantListView.refreshComplete();
            page.locate();
        }
    }
}
