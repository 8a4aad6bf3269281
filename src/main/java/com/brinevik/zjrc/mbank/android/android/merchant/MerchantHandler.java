package com.brinevik.zjrc.mbank.android.android.merchant;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

/**
 * handleMessage runs on the Looper this handler was bound to when it was created. It keeps a
 * strong reference to the page.
 */
class MerchantHandler extends Handler {
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwOA==");
    }

    MerchantHandler(MerchantSearchPage merchantSearchPage) {
        this.page = merchantSearchPage;
    }

    @Override
    public void handleMessage(Message message) {
    }
}
