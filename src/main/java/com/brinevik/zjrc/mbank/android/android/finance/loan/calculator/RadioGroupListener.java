/*
 * Checked-change listener for a three-button RadioGroup inside an AlertDialog. It holds the
 * RadioDialogClickListener that created it, the dialog and the buttons, and receives the id of the
 * newly checked button.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.edog.ELibrary;

class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    final RadioDialogClickListener owner;
    final AlertDialog dialog;
    final RadioButton option1;
    final RadioButton option2;
    final RadioButton option3;

    static {
        ELibrary.getLibrary().i1("MTMzNg==");
    }

    /**
     * As in RadioChoiceListener, the first button comes before the dialog in the arguments, so the
     * argument positions must match the fields.
     */
    RadioGroupListener(RadioDialogClickListener paramRadioDialogClickListener, RadioButton paramOne, AlertDialog paramAlertDialog, RadioButton paramTwo, RadioButton paramThree) {
        owner = paramRadioDialogClickListener;
        option1 = paramOne;
        dialog = paramAlertDialog;
        option2 = paramTwo;
        option3 = paramThree;
    }

    @Override
    public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
    }
}
