package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.brinevik.nfc.AmountParser;
import com.brinevik.zjrc.mbank.android.android.entity.FinanceSaveAndLoan;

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
        // An empty rate is filled with the listed rate of the term: the first entry whose code,
        // the longest term in months it covers, reaches the term; else the last entry.
        if (!hasFocus || fragment.rateEdit.getText().length() > 0 || fragment.financeSaveList == null
                || fragment.financeSaveList.isEmpty()) {
            return;
        }
        String term = AmountParser.parseAmount(fragment.termEdit.getText().toString());
        double months = term.length() == 0 ? 0 : Double.parseDouble(term);
        FinanceSaveAndLoan chosen = fragment.financeSaveList.get(fragment.financeSaveList.size() - 1);
        for (FinanceSaveAndLoan rate : fragment.financeSaveList) {
            if (Double.parseDouble(rate.getCode()) >= months) {
                chosen = rate;
                break;
            }
        }
        fragment.rateEdit.setText(chosen.getValue());
    }
}
