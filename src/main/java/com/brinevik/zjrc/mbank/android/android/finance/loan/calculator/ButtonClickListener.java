/*
 * Click listener tied to a single InputFormFragment, which is fixed at construction. Before first
 * use, class initialization passes a fixed string to ELibrary's i1.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class ButtonClickListener implements View.OnClickListener {

    /**
     * Package-private and final, so other classes in this package can reach the owning fragment.
     */
    final InputFormFragment owner;

    static {
        ELibrary.getLibrary().i1("MTMzMg==");
    }

    ButtonClickListener(InputFormFragment paramInputFormFragment) {
        owner = paramInputFormFragment;
    }

    @Override
    public void onClick(View paramView) {
    }
}
