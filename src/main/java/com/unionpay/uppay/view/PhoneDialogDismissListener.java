/*
 * Handles the dismissal of a dialog raised by a SimpleClickListener: however the dialog closes,
 * the form is reset.
 */
package com.unionpay.uppay.view;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class PhoneDialogDismissListener implements android.content.DialogInterface.OnDismissListener
{
    final SimpleClickListener owner;

    static 
    {
        ELibrary.getLibrary().i1("OTgy");
    }

    PhoneDialogDismissListener(SimpleClickListener simpleclicklistener)
    {
        owner = simpleclicklistener;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface)
    {
        // owner.owner is the view that holds that SimpleClickListener.
        owner.owner.resetForm();
    }
}
