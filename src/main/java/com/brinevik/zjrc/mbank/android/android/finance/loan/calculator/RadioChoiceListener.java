/*
 * Checked-change listener for a RadioGroup shown in an AlertDialog. It keeps the
 * ChoiceClickListener that opened the dialog, the dialog itself and ten radio buttons, so a
 * callback can read the buttons and act on the dialog. onCheckedChanged gets the group and the id
 * of the newly checked button.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.edog.ELibrary;

class RadioChoiceListener implements RadioGroup.OnCheckedChangeListener {

    final ChoiceClickListener owner;
    /**
     * Held so the listener can act on the dialog that contains the group.
     */
    final AlertDialog dialog;
    final RadioButton option1;
    final RadioButton option2;
    final RadioButton option3;
    final RadioButton option4;
    final RadioButton option5;
    final RadioButton option6;
    final RadioButton option7;
    final RadioButton option8;
    final RadioButton option9;
    final RadioButton option10;

    static {
        ELibrary.getLibrary().i1("MTMzMQ==");
    }

    /**
     * The argument order differs from the field order: the first button comes before the dialog,
     * then buttons two to ten. Callers must pass them in that order, or fields get the wrong
     * buttons.
     */
    RadioChoiceListener(ChoiceClickListener paramChoiceClickListener, RadioButton paramOne, AlertDialog paramAlertDialog, RadioButton paramTwo, RadioButton paramThree, RadioButton paramFour, RadioButton paramFive, RadioButton paramSix, RadioButton paramSeven, RadioButton paramEight, RadioButton paramNine, RadioButton paramTen) {
        owner = paramChoiceClickListener;
        option1 = paramOne;
        dialog = paramAlertDialog;
        option2 = paramTwo;
        option3 = paramThree;
        option4 = paramFour;
        option5 = paramFive;
        option6 = paramSix;
        option7 = paramSeven;
        option8 = paramEight;
        option9 = paramNine;
        option10 = paramTen;
    }

    @Override
    public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
    }
}
