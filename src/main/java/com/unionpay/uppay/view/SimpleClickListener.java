package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Set as the send-code button's listener in SimpleInputView.
 */
final class SimpleClickListener implements View.OnClickListener {
	final SimpleInputView owner;

	static {
		ELibrary.getLibrary().i1("OTgw");
	}

	SimpleClickListener(SimpleInputView v) {
		owner = v;
	}

	public void onClick(View v) {

	}

}
