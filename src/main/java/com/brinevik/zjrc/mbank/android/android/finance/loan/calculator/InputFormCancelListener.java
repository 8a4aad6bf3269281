/*
 * Click handler bound to an InputFormFragment; DialogRadioListener takes an instance of it as its
 * owner.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class InputFormCancelListener implements View.OnClickListener
{

    final InputFormFragment outer;

    /**
     * Runs a single time, when the class is initialized.
     */
    static
    {
        ELibrary.getLibrary().i1("MTM2MQ==");
    }

    InputFormCancelListener(
        InputFormFragment fragment)
    {
        outer = fragment;
    }

    @Override
    public void onClick(View arg0)
    {

    }

}
