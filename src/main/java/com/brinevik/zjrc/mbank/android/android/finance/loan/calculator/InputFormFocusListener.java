/*
 * Focus-change handler for an InputFormFragment, which creates one in its focusListener field
 * initializer and passes itself.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class InputFormFocusListener implements View.OnFocusChangeListener
{

    final InputFormFragment outer;

    static
    {
        ELibrary.getLibrary().i1("MTM1NQ==");
    }

    InputFormFocusListener(
        InputFormFragment fragment)
    {
        outer = fragment;
    }

    /**
     * The boolean is true when the view gains focus and false when it loses it.
     */
    @Override
    public void onFocusChange(View arg0, boolean arg1)
    {

    }

}
