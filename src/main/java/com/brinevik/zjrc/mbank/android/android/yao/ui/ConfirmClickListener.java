/*
 * Dialog button handler that holds a LogoFragment; onClick has no body, so pressing the button
 * changes neither the fragment nor the dialog.
 */
package com.brinevik.zjrc.mbank.android.android.yao.ui;

import android.content.DialogInterface;

import com.edog.ELibrary;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final LogoFragment owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQxMg==");
    }

    ConfirmClickListener(LogoFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
    }
}
