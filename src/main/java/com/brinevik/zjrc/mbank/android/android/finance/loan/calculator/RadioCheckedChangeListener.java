/*
 * Handles a pick in the repayment-method dialog. It copies the checked button's text into the
 * fragment's dateText, which calculateLoan reads as the method, and then dismisses the dialog. The
 * buttons and the dialog come from DateClickListener, and the fragment is reached through it.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.edog.ELibrary;

class RadioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final DateClickListener outerListener;
    final RadioButton firstRadio;
    final AlertDialog dialog;
    final RadioButton secondRadio;

    static {
        ELibrary.getLibrary().i1("MTM1Mw==");
    }

    RadioCheckedChangeListener(DateClickListener outerListener, RadioButton firstRadio, 
            AlertDialog dialog, RadioButton secondRadio) {
        this.outerListener = outerListener;
        this.firstRadio = firstRadio;
        this.dialog = dialog;
        this.secondRadio = secondRadio;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The group holds only these two buttons, so any id other than the first maps to the
        // second.
        RadioButton checked = checkedId == firstRadio.getId() ? firstRadio : secondRadio;
        outerListener.fragment.dateText.setText(checked.getText());
        dialog.dismiss();
    }
}
