/*
 * Button handler on the loan result form. It switches visibility from the top layout to the bottom
 * layout.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.view.View;

import com.edog.ELibrary;

class LoanFormClickListener implements View.OnClickListener {
    final LoanFormView owner;

    static {
        ELibrary.getLibrary().i1("MTU2NA==");
    }

    LoanFormClickListener(LoanFormView formView) {
        owner = formView;
    }

    public void onClick(View v) {
        // Back from the result to the inputs.
        owner.topLayout.setVisibility(View.GONE);
        owner.bottomLayout.setVisibility(View.VISIBLE);
    }
}
