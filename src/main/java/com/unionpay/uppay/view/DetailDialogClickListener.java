/*
 * Handles the positive button of the dialog opened by PayResultView.showConfirmDialog by
 * dismissing that dialog and then ending the activity with the result "success".
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.widget.MessageDialog;

final class DetailDialogClickListener implements View.OnClickListener {
    final PayResultView outerView;
    final MessageDialog dialog;
    final PayActivity activity;

    static {
        ELibrary.getLibrary().i1("OTk5");
    }

    DetailDialogClickListener(PayResultView outerView, MessageDialog dialog, PayActivity activity) {
        this.outerView = outerView;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed before finishing so the dialog is not left open over an activity that is
        // closing.
        dialog.dismiss();
        activity.finishWithResult("success");
    }
}
