/*
 * Listens for checked-item changes in a RadioGroup for the InputFormFragment given at
 * construction.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.widget.RadioGroup;

import com.edog.ELibrary;

class InputFormCheckListener implements RadioGroup.OnCheckedChangeListener
{

    final InputFormFragment outer;

    static
    {
        ELibrary.getLibrary().i1("MTM1Nw==");
    }

    InputFormCheckListener(
        InputFormFragment fragment)
    {
        outer = fragment;
    }

    /**
     * Android passes the group and the id of the checked button, or -1 when the selection is
     * cleared.
     */
    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1)
    {

    }

}
