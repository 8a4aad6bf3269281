/*
 * Asks the user to confirm cancelling the payment on the SMS input view.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.MessageDialog;

final class SelectClickListener implements android.view.View.OnClickListener
{
    final SimpleInputView owner;

    static 
    {
        ELibrary.getLibrary().i1("OTgz");
    }

    SelectClickListener(SimpleInputView simpleinputview)
    {
        owner = simpleinputview;
    }

    @Override
    public final void onClick(View view)
    {
        MessageDialog messagedialog = new MessageDialog(owner.getContext());
        messagedialog.showConfirm(UiResources.cancelPayMessage, true);
        // Each button gets its own DialogCancelListener. Both close the dialog, and only the
        // positive button's id leads to cancelling.
        messagedialog.setPositiveClickListener(new DialogCancelListener(this, messagedialog));
        messagedialog.setNegativeClickListener(new DialogCancelListener(this, messagedialog));
        // However the dialog closes, focus then goes back to the verification code field.
        messagedialog.setOnDismissListener(new VerifyCodeDismissListener(this, owner.verifyCodeField.getEditText()));
    }
}
