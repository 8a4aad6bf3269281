/*
 * Date-set callback for a DatePickerDialog that keeps the DatePickerClickListener that created it.
 * onDateSet receives the year, a zero-based month and the day of the month.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.edog.ELibrary;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final DatePickerClickListener owner;

    static {
        // Runs once when the class is initialized, before the constructor or onDateSet can run.
        ELibrary.getLibrary().i1("MTMzNA==");
    }

    DateSetListener(DatePickerClickListener paramDatePickerClickListener) {
        owner = paramDatePickerClickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
    }
}
