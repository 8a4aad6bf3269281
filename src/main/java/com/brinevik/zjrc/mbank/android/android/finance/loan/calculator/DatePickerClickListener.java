/*
 * Click listener for an InputFormFragment, which DateSetListener takes as its owner. Class
 * initialization passes a fixed string to ELibrary's i1 before any instance exists.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class DatePickerClickListener implements View.OnClickListener {

    final InputFormFragment owner;

    static {
        ELibrary.getLibrary().i1("MTMzMw==");
    }

    DatePickerClickListener(InputFormFragment paramInputFormFragment) {
        owner = paramInputFormFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
