package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

/**
 * Focus listener registered on rateEdit in initViews; holds the owning fragment.
 */
class AmountFocusChangeListener implements View.OnFocusChangeListener {
    final LoanCalculatorFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTM0OQ==");
    }

    AmountFocusChangeListener(LoanCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
