/*
 * Click listener that the fragment attaches to its second button. It keeps a reference to the
 * fragment, and its static initializer makes one library call.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class SecondButtonClickListener implements View.OnClickListener {
    final LoanCalculatorFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTM1MQ==");
    }

    SecondButtonClickListener(LoanCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
