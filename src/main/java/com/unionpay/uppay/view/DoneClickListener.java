/*
 * Handles clicks on the result page's second button by ending the hosting PayActivity with
 * "success" at once, with no confirmation step.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;

final class DoneClickListener implements View.OnClickListener {

    final PayResultView outerView;

    static {
        ELibrary.getLibrary().i1("OTk4");
    }

    DoneClickListener(PayResultView outerView) {
        this.outerView = outerView;
    }

    @Override
    public final void onClick(View v) {
        ((PayActivity) outerView.getContext()).finishWithResult("success");
    }
}
