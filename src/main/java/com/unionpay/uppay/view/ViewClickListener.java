package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Set as the click listener of owner's next button.
 */
final class ViewClickListener implements View.OnClickListener {
	final InputFormView owner;

	static {
		ELibrary.getLibrary().i1("OTcx");
	}

	ViewClickListener(InputFormView owner) {
		this.owner = owner;
	}

	public void onClick(View src) {

	}
}
