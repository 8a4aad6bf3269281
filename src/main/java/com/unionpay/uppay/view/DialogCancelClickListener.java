/*
 * Handles the negative button of the dialog opened by PayResultView.showConfirmDialog by only
 * dismissing it, so the result page and the activity stay as they were.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.widget.MessageDialog;

final class DialogCancelClickListener implements View.OnClickListener {
    final PayResultView outerView;
    final MessageDialog dialog;

    static {
        ELibrary.getLibrary().i1("MTAwMA==");
    }

    DialogCancelClickListener(PayResultView outerView, MessageDialog dialog) {
        this.outerView = outerView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
