/*
 * Pull-to-refresh handler for the notice list: each pull calls loadPage(true), which starts over
 * at page one, and the callback then replaces the existing rows on success.
 */
package com.brinevik.zjrc.mbank.android.android.information.detail;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.OnRefreshListener;

class BankListReloadListener implements OnRefreshListener {

    final BankInformationList owner;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM2Nw==");
    }

    BankListReloadListener(BankInformationList owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadPage(true);
    }
}
