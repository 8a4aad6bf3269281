/*
 * Handles both buttons of the cancel-payment confirm dialog raised by SelectClickListener.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.widget.MessageDialog;
import com.unionpay.uppay.PayActivity;

final class DialogCancelListener implements android.view.View.OnClickListener
{
    final SelectClickListener owner;

    final MessageDialog dialog;

    static 
    {
        ELibrary.getLibrary().i1("OTg0");
    }

    DialogCancelListener(SelectClickListener selectclicklistener, MessageDialog messagedialog)
    {
        owner = selectclicklistener;
        dialog = messagedialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Set on both buttons: only the positive one (id 10010) cancels the payment.
        dialog.dismiss();
        // Any other id, such as the negative button's, only closes the dialog. The PayActivity
        // cast applies to the context of the SimpleInputView.
        if(view.getId() == 10010)
            ((PayActivity)owner.owner.getContext()).finishWithResult("cancel");
    }
}
