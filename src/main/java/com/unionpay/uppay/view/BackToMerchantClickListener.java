/*
 * Handles clicks on the result page's first button by asking PayResultView to open its
 * confirmation dialog for the view this listener was built with.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

final class BackToMerchantClickListener implements View.OnClickListener {

    final PayResultView outerView;

    static {
        ELibrary.getLibrary().i1("OTk3");
    }

    BackToMerchantClickListener(PayResultView outerView) {
        this.outerView = outerView;
    }

    @Override
    public final void onClick(View v) {
        PayResultView.showConfirmDialog(outerView);
    }
}
