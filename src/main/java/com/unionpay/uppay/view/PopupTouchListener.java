/*
 * Touch interceptor for the CVN2 image popup; returning false consumes nothing, so every touch
 * goes on to the popup's normal handling, including dismissal on outside touches.
 */
package com.unionpay.uppay.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.edog.ELibrary;

final class PopupTouchListener implements View.OnTouchListener {

	final CreditCardView owner;
	final PopupWindow popup;

	static {
		ELibrary.getLibrary().i1("OTY3");
	}

	PopupTouchListener(CreditCardView cardView, PopupWindow popupWindow) {
		owner = cardView;
		popup = popupWindow;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
