/*
 * Cancel button handler for the date dialog built by DatePickerHelper. It only dismisses the
 * dialog, so the selected date and the page stay unchanged.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.content.DialogInterface;

import com.edog.ELibrary;

class DatePickerCancelListener implements DialogInterface.OnClickListener {
    final DatePickerHelper owner;

    static {
        ELibrary.getLibrary().i1("MTU1OA==");
    }

    DatePickerCancelListener(DatePickerHelper helper) {
        owner = helper;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
