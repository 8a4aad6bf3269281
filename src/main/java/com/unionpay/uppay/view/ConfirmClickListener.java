package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Confirm button handler for CardInfoView.
 */
final class ConfirmClickListener implements android.view.View.OnClickListener
{
    final CardInfoView owner;

    static 
    {
        // Runs once, on class load, before any instance.
        ELibrary.getLibrary().i1("OTg4");
    }

    ConfirmClickListener(CardInfoView cardinfoview)
    {
        owner = cardinfoview;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
