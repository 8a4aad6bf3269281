/*
 * Called when the loan category changes. Choosing the last category shows the second amount and
 * rate fields and relabels the first amount as the commercial loan amount; any other choice hides
 * them. onClick checks whether secondAmountEdit is visible to decide whether to compute and add
 * the second loan.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class LoanTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final LoanCalculatorFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTM0Nw==");
    }

    LoanTypeSelectedListener(LoanCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The last category is the combined loan, which has a second amount and rate.
        int visibility = position == adapterView.getCount() - 1 ? View.VISIBLE : View.GONE;
        fragment.labelText2.setVisibility(visibility);
        fragment.secondAmountEdit.setVisibility(visibility);
        fragment.secondRateEdit.setVisibility(visibility);
        fragment.labelText1.setText(visibility == View.VISIBLE ? "商业贷款金额(元)" : "贷款金额(元)");
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
