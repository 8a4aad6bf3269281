/*
 * Dialog button handler that holds a LogoFragment; its onClick is empty, so a press does nothing
 * beyond what the dialog itself does.
 */
package com.brinevik.zjrc.mbank.android.android.yao.ui;

import android.content.DialogInterface;

import com.edog.ELibrary;

class CancelClickListener implements DialogInterface.OnClickListener {
    final LogoFragment owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQxMw==");
    }

    CancelClickListener(LogoFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
    }
}
