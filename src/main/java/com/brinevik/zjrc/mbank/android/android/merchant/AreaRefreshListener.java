/*
 * Pull-to-refresh on AreaMerchantPage's list reloads from the first page, and the answer replaces
 * the rows.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.OnRefreshListener;

class AreaRefreshListener implements OnRefreshListener {
    final AreaMerchantPage page;

    static {
        ELibrary.getLibrary().i1("MTM5NQ==");
    }

    AreaRefreshListener(AreaMerchantPage areaMerchantPage) {
        this.page = areaMerchantPage;
    }

    @Override
    public void onRefresh() {
        page.loadMerchants(true);
    }
}
