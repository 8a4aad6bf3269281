package com.brinevik.zjrc.mbank.android.android.contacts;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the search field and hands each new text to the SearchCallback.
 */
public class ContactsListener implements TextWatcher {
	private final SearchCallback callback;

	public ContactsListener(SearchCallback callback) {
		this.callback = callback;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		callback.onQueryChanged(s.toString());
	}
}
