/*
 * Keeps the card number field grouped in fours as digits are typed: beforeTextChanged records the
 * length, onTextChanged allows formatting only if the text did not shrink, and afterTextChanged
 * rewrites the text.
 */
package com.unionpay.uppay.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;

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
		formatting = true;
		skipping = false;
	}

	public void beforeTextChanged(CharSequence src, int start, int count,
			int after) {
		previousLength = src.length();
	}

	public void onTextChanged(CharSequence src, int start, int before,
			int count) {
		// A deletion right after a group space takes the space only, so it is not grouped again.
		formatting = src.length() >= previousLength;
	}

	private String formatText(CharSequence text, int cursor) {
		// The digits from cursor on, in groups of four.
		StringBuilder out = new StringBuilder();
		int digits = 0;
		for (int i = cursor; i < text.length(); i++) {
			char c = text.charAt(i);
			if (Character.isDigit(c)) {
				// A space precedes every fourth digit after the first group: "123456789" becomes
				// "1234 5678 9"; non-digits are dropped.
				if (digits > 0 && digits % 4 == 0) {
					out.append(' ');
				}
				out.append(c);
				digits++;
			}
		}
		return out.toString();
	}

	public void afterTextChanged(Editable src) {
		if (skipping || !formatting) {
			return;
		}
		String grouped = formatText(src, 0);
		if (!grouped.equals(src.toString())) {
			// Editable.replace calls the watchers again at once, so the nested afterTextChanged
			// must see skipping and return unchanged.
			skipping = true;
			src.replace(0, src.length(), grouped);
			skipping = false;
		}
	}

}
