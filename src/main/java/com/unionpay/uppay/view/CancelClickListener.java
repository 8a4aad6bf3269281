/*
 * Handles the cancel button of the card screen: a click ends the host PayActivity with the result
 * "cancel".
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;

final class CancelClickListener
    implements android.view.View.OnClickListener
{
    final CardInfoView owner;

    static 
    {
        ELibrary.getLibrary().i1("OTkw");
    }

    CancelClickListener(CardInfoView cardinfoview)
    {
        owner = cardinfoview;
    }

    /**
     * The view's context must be a PayActivity, or the cast throws ClassCastException.
     */
    @Override
    public final void onClick(View view)
    {
        ((PayActivity)owner.getContext()).finishWithResult("cancel");
    }
}
