package com.unionpay.uppay.widget;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click handler for the info button in CardDetailView; it keeps the owning view.
 */
final class CardDetailClickListener implements View.OnClickListener
{
    final CardDetailView owner;

    static
    {
        ELibrary.getLibrary().i1("MTAwOQ==");
    }

    CardDetailClickListener(CardDetailView paramCardDetailView)
    {
        owner = paramCardDetailView;
    }

    @Override
    public final void onClick(View paramView)
    {
    }
}
