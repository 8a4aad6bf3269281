/*
 * Reacts to selection changes in a RadioGroup shown inside an AlertDialog. It holds the dialog,
 * seven radio buttons and the InputFormCancelListener that owns it, all fixed at construction.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.edog.ELibrary;

class DialogRadioListener implements RadioGroup.OnCheckedChangeListener
{

    final InputFormCancelListener outer;

    final RadioButton             radioFirst;

    final AlertDialog             dialog;

    final RadioButton             radioSecond;

    final RadioButton             radioThird;

    final RadioButton             radioFourth;

    final RadioButton             radioFifth;

    final RadioButton             radioSixth;

    final RadioButton             radioSeventh;

    /**
     * Runs once at class initialization, so it happens before any constructor call.
     */
    static
    {
        ELibrary.getLibrary().i1("MTM2Mg==");
    }

    /**
     * The parameter order differs from the field order: the dialog is the second argument, with
     * the first radio button before it and the other six after it, so callers must pass them in
     * exactly this sequence.
     */
    DialogRadioListener(
        InputFormCancelListener inputformcancellistener,
        RadioButton radiobutton,
        AlertDialog alertdialog,
        RadioButton radiobutton1,
        RadioButton radiobutton2,
        RadioButton radiobutton3,
        RadioButton radiobutton4,
        RadioButton radiobutton5,
        RadioButton radiobutton6)
    {
        outer = inputformcancellistener;
        radioFirst = radiobutton;
        dialog = alertdialog;
        radioSecond = radiobutton1;
        radioThird = radiobutton2;
        radioFourth = radiobutton3;
        radioFifth = radiobutton4;
        radioSixth = radiobutton5;
        radioSeventh = radiobutton6;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1)
    {

    }

}
