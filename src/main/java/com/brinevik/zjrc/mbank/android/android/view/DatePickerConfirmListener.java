/*
 * Confirm button handler for the date dialog. It checks the helper's selected date against the
 * page's min and max bounds, then either toasts the matching error message or passes the date to
 * the page's JavaScript callback.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.content.DialogInterface;

import com.edog.ELibrary;

class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    final DatePickerHelper owner;

    static {
        ELibrary.getLibrary().i1("MTU1Nw==");
    }

    DatePickerConfirmListener(DatePickerHelper datePickerHelper) {
        owner = datePickerHelper;
    }

    /**
     * A date outside min/max shows the error; a date within goes to the page's callback.
     */
    public void onClick(DialogInterface dialog, int which) {
        String error = owner.formatDate(owner.pattern, owner.minDate, owner.maxDate, owner.selectedDate);
        if (error != null) {
            owner.showError(error);
        } else {
            // With a callback named f, the page runs f('yyyy-MM-dd'), where the date is the text
            // that initPicker or onDateChanged last stored.
            owner.webView.loadUrl("javascript:" + owner.callback + "('" + owner.selectedDate + "')");
        }
    }

}
