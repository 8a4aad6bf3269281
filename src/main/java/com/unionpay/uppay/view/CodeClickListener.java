package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * InputFormView sets this as its cancel button's click listener.
 */
final class CodeClickListener implements View.OnClickListener {
	final InputFormView owner;

	static {
		ELibrary.getLibrary().i1("OTcy");
	}

	CodeClickListener(InputFormView owner) {
		this.owner = owner;
	}

	public void onClick(View src) {

	}
}
