/*
 * Confirm button of the year-month dialog.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.DialogInterface;

import com.edog.ELibrary;

/**
 * Confirm button listener for the year-month dialog.
 */
class YearMonthConfirmListener implements DialogInterface.OnClickListener {
    final ShowYearMonthDialogTask parent;

    // ELibrary call run when the class loads
    static {
        ELibrary.getLibrary().i1("MTUxNQ==");
    }

    YearMonthConfirmListener(ShowYearMonthDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Calls the function named by the task's title with the picker's getDate() string, for
        // example cb('...'); the dialog closes through the builder's default handling.
        parent.plugin.webView.loadUrl("javascript:" + parent.title + "('" + parent.plugin.datePicker.getDate() + "')");
    }
}
