/*
 * Click listener for a LoanCalcFragment, which creates one in its own field initializer. Class
 * initialization first passes a fixed string to ELibrary's i1.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class CalcButtonClickListener implements View.OnClickListener {

    final LoanCalcFragment owner;

    static {
        ELibrary.getLibrary().i1("MTM0NA==");
    }

    CalcButtonClickListener(LoanCalcFragment paramLoanCalcFragment) {
        owner = paramLoanCalcFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
