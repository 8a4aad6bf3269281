/*
 * Click listener bound to one InputFormFragment, and RadioChoiceListener keeps a reference back to
 * it. Loading the class first calls ELibrary's i1 with a fixed string.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class ChoiceClickListener implements View.OnClickListener {

    final InputFormFragment owner;

    static {
        ELibrary.getLibrary().i1("MTMzMA==");
    }

    ChoiceClickListener(InputFormFragment paramInputFormFragment) {
        owner = paramInputFormFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
