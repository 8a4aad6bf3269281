/*
 * Negative button of the order-details dialog. It dismisses the dialog and then ends the payment
 * activity with the result "cancel". The dialog is closed first, while its activity is still
 * running.
 */
package com.unionpay.uppay.widget;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;

final class PayActivityClickListener implements View.OnClickListener
{
	final PayActivity activity;
	final CardDetailClickListener parentListener;

	static
	{
		ELibrary.getLibrary().i1("MTAxMA==");
	}

	PayActivityClickListener(CardDetailClickListener paramCardDetailClickListener, PayActivity paramPayActivity)
	{
	   parentListener = paramCardDetailClickListener;
	   activity = paramPayActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		parentListener.owner.popup.dismiss();
		// The string "cancel" is the result passed to PayActivity.finishWithResult.
		activity.finishWithResult("cancel");
	}
	
}
