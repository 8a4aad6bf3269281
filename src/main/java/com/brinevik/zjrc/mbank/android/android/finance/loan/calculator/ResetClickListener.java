/*
 * Clears the inputs of both loans and puts the prompt text back in dateText, which calculateLoan
 * treats as no method chosen. It then hides the result view and shows the input view again.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class ResetClickListener implements View.OnClickListener {
    final LoanCalculatorFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTM0OA==");
    }

    ResetClickListener(LoanCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.amountEdit.setText("");
        fragment.secondAmountEdit.setText("");
        fragment.termEdit.setText("");
        fragment.rateEdit.setText("");
        fragment.secondRateEdit.setText("");
        fragment.dateText.setText("请选择还款方式");
        fragment.formContainer.setVisibility(View.GONE);
        fragment.inputLayout.setVisibility(View.VISIBLE);
    }
}
