/*
 * Handles the dismissal of the cancel-payment dialog by returning focus to the verification code
 * field it was given.
 */
package com.unionpay.uppay.view;

import android.content.DialogInterface;
import android.widget.EditText;

import com.edog.ELibrary;

final class VerifyCodeDismissListener implements android.content.DialogInterface.OnDismissListener
{
    final SelectClickListener owner;

    /**
     * The field is fixed when the dialog is set up in SelectClickListener.
     */
    final EditText input;

    static 
    {
        ELibrary.getLibrary().i1("OTg1");
    }

    VerifyCodeDismissListener(SelectClickListener selectclicklistener, EditText edittext)
    {
        owner = selectclicklistener;
        input = edittext;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface)
    {
        // Runs however the dialog closes, since both of its buttons dismiss it.
        input.requestFocus();
    }
}
