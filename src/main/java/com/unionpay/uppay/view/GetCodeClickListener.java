package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Set as the send-code listener; attached only when the code cell is built.
 */
final class GetCodeClickListener implements View.OnClickListener {
	final InputFormView owner;

	static {
		ELibrary.getLibrary().i1("OTc2");
	}

	GetCodeClickListener(InputFormView v) {
		owner = v;
	}

	public void onClick(View v) {

	}
}
