/*
 * Selection listener for the second spinner of a SpinnerFormFragment. onItemSelected gets the
 * chosen position and row id. onNothingSelected runs when the selection disappears, for example
 * after the adapter empties.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class SecondSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    final SpinnerFormFragment owner;

    static {
        ELibrary.getLibrary().i1("MTM0Mg==");
    }

    SecondSpinnerSelectListener(SpinnerFormFragment paramSpinnerFormFragment) {
        owner = paramSpinnerFormFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
