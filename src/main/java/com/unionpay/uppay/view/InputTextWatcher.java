package com.unionpay.uppay.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;

/**
 * Watches the card number field of owner; InputFormView's constructor registers it.
 */
final class InputTextWatcher implements TextWatcher {
	final InputFormView owner;
	private int previousLength;
	private boolean formatting;
	private boolean skipping;

	static {
		ELibrary.getLibrary().i1("OTcw");
	}

	InputTextWatcher(InputFormView owner) {
		this.owner = owner;
		// Starts with formatting on and skipping off.
		formatting = true;
		skipping = false;
	}

	public void beforeTextChanged(CharSequence src, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence src, int start, int before,
			int count) {

	}

	private String formatText(CharSequence text, int cursor) {
		return null;
	}

	public void afterTextChanged(Editable src) {

	}

}
