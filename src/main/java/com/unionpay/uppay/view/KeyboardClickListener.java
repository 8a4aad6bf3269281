package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Passed to KeyboardPopup by CardInfoView.showKeyboard.
 */
final class KeyboardClickListener
    implements android.view.View.OnClickListener
{
    final CardInfoView owner;

    static 
    {
        // Runs once, on class load, before any instance.
        ELibrary.getLibrary().i1("OTkx");
    }

    KeyboardClickListener(CardInfoView cardinfoview)
    {
        owner = cardinfoview;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
