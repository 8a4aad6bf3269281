/*
 * Opens AreaSelectActivity, without arguments, when AreaMerchantPage's area button is tapped; the
 * page learns the chosen area later in its onEvent.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.view.View;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.branch.list.AreaSelectActivity;

class AreaButtonClickListener implements View.OnClickListener {
    final AreaMerchantPage page;

    static {
        ELibrary.getLibrary().i1("MTM5Ng==");
    }

    AreaButtonClickListener(AreaMerchantPage areaMerchantPage) {
        this.page = areaMerchantPage;
    }

    @Override
    public void onClick(View view) {
        page.openPage(AreaSelectActivity.class, null);
    }
}
