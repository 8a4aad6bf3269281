package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click handler for the loan date text; keeps the owning fragment.
 */
class DateClickListener implements View.OnClickListener {
    final LoanCalculatorFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTM1Mg==");
    }

    DateClickListener(LoanCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
