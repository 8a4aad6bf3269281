package com.unionpay.uppay.view;

import android.content.DialogInterface;
import android.widget.EditText;

import com.edog.ELibrary;

/**
 * Dismiss handler that keeps the SelectClickListener and the EditText it was created for.
 */
final class InputDismissListener2 implements android.content.DialogInterface.OnDismissListener
{
    final SelectClickListener owner;

    final EditText input;

    static 
    {
        // Runs once, on class load, before any instance exists.
        ELibrary.getLibrary().i1("OTg1");
    }

    InputDismissListener2(SelectClickListener selectclicklistener, EditText edittext)
    {
        owner = selectclicklistener;
        input = edittext;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface)
    {
        input.requestFocus();
    }
}
