package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click handler bound to its SimpleInputView.
 */
final class SelectClickListener implements android.view.View.OnClickListener
{
    final SimpleInputView owner;

    static 
    {
        // Runs once, on class load, before any instance.
        ELibrary.getLibrary().i1("OTgz");
    }

    SelectClickListener(SimpleInputView simpleinputview)
    {
        owner = simpleinputview;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
