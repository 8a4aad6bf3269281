/*
 * Click listener for a LoanCalcFragment, which creates one as resetListener. Class initialization
 * first passes a fixed string to ELibrary's i1.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class ResetButtonClickListener implements View.OnClickListener {

    final LoanCalcFragment owner;

    static {
        ELibrary.getLibrary().i1("MTM0NQ==");
    }

    ResetButtonClickListener(LoanCalcFragment paramLoanCalcFragment) {
        owner = paramLoanCalcFragment;
    }

    @Override
    public void onClick(View paramView) {
    }
}
