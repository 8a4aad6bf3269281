/*
 * Handles a button that closes the MessageDialog the listener was built with.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.widget.MessageDialog;

final class DialogOkListener implements View.OnClickListener
{
    final SimpleClickListener owner;

    /**
     * The dialog is supplied at construction, since the click hands over only the pressed view.
     */
    final MessageDialog dialog;

    static 
    {
        ELibrary.getLibrary().i1("OTgx");
    }

    DialogOkListener(SimpleClickListener simpleclicklistener, MessageDialog messagedialog)
    {
        owner = simpleclicklistener;
        dialog = messagedialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
