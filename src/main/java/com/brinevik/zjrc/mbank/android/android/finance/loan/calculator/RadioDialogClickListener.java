/*
 * Click listener bound to one InputFormFragment. RadioGroupListener keeps a reference back to it.
 * Class initialization passes a fixed string to ELibrary's i1.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class RadioDialogClickListener implements View.OnClickListener {

    final InputFormFragment owner;

    static {
        ELibrary.getLibrary().i1("MTMzNQ==");
    }

    RadioDialogClickListener(InputFormFragment paramInputFormFragment) {
        owner = paramInputFormFragment;
    }

    @Override
    public void onClick(View paramView) {
    }
}
