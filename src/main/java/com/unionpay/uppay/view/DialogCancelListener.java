package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.widget.MessageDialog;

/**
 * Click handler that keeps the SelectClickListener and the MessageDialog it belongs to.
 */
final class DialogCancelListener implements android.view.View.OnClickListener
{
    final SelectClickListener owner;

    final MessageDialog dialog;

    static 
    {
        // Runs once, on class load, before any instance exists.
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
    }
}
