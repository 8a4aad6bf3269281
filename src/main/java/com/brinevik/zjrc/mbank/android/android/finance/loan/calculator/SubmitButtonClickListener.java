/*
 * Click listener bound to one LoanCalcFragment, set once in the constructor. Loading the class
 * first passes a fixed string to ELibrary's i1.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class SubmitButtonClickListener implements View.OnClickListener {

    final LoanCalcFragment owner;

    static {
        ELibrary.getLibrary().i1("MTM0Ng==");
    }

    SubmitButtonClickListener(LoanCalcFragment paramLoanCalcFragment) {
        owner = paramLoanCalcFragment;
    }

    @Override
    public void onClick(View paramView) {
    }
}
