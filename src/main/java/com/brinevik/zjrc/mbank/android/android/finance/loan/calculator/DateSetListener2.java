/*
 * Receives the date picked in a DatePickerDialog on behalf of the InputFormButtonListener passed
 * to its constructor.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.edog.ELibrary;

class DateSetListener2 implements DatePickerDialog.OnDateSetListener
{

    final InputFormButtonListener outer;

    /**
     * Runs once, when the class is first initialized and before any instance exists.
     */
    static
    {
        ELibrary.getLibrary().i1("MTM1OQ==");
    }

    DateSetListener2(
        InputFormButtonListener imputformbuttonlistener)
    {
        outer = imputformbuttonlistener;
    }

    @Override
    public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3)
    {

    }
}
