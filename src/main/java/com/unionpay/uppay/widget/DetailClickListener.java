/*
 * Positive button of the order-details dialog: it closes the dialog, reached through parent, then
 * owner, then popup, and does not touch the payment.
 */
package com.unionpay.uppay.widget;

import android.view.View;

import com.edog.ELibrary;

final class DetailClickListener implements android.view.View.OnClickListener
{

	final CardDetailClickListener parent;

	static
	{
		ELibrary.getLibrary().i1("MTAxMQ==");
	}
	
	DetailClickListener(CardDetailClickListener cardDetailClickListener)
	{
	   parent = cardDetailClickListener;
	}
	
    @Override
    public final void onClick(View view)
    {
        // CardDetailClickListener assigns popup before it creates this listener, so popup is set
        // when the button is tapped.
        parent.owner.popup.dismiss();
    }
    
}
