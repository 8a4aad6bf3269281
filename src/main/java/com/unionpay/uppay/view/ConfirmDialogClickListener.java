/*
 * Handles the positive button of the invalid-PIN dialog: it closes the dialog and reopens the PIN
 * keyboard.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.widget.MessageDialog;

final class ConfirmDialogClickListener
    implements android.view.View.OnClickListener
{
    final ConfirmClickListener owner;

    final MessageDialog dialog;

    static 
    {
        ELibrary.getLibrary().i1("OTg5");
    }

    ConfirmDialogClickListener(ConfirmClickListener confirmclicklistener, MessageDialog messagedialog)
    {
        owner = confirmclicklistener;
        dialog = messagedialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        // Dismissing comes first. Then owner.owner, the CardInfoView, focuses its PIN field and
        // opens a new keyboard.
        owner.owner.showKeyboard();
    }
}
