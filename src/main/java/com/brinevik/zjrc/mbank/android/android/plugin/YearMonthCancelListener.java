/*
 * Cancel button of the year-month dialog.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.DialogInterface;

import com.edog.ELibrary;

/**
 * Cancel button listener for the year-month dialog.
 */
class YearMonthCancelListener implements DialogInterface.OnClickListener {
    final ShowYearMonthDialogTask parent;

    // ELibrary call run when the class loads
    static {
        ELibrary.getLibrary().i1("MTUxNg==");
    }

    YearMonthCancelListener(ShowYearMonthDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses the dialog; the page gets no callback.
        dialog.dismiss();
    }
}
