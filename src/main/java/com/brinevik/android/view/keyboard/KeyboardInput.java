package com.brinevik.android.view.keyboard;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.api.DefaultEncryptor;
import com.brinevik.android.view.keyboard.api.Encryptor;

final class KeyboardInput {

	private Encryptor strategy;
	private StringBuffer buffer;
	private int length;
	private String baseText;
	/**
	 * Input is capped at 18 characters by default.
	 */
	private int maxLength = 18;

	static {
		ELibrary.getLibrary().i1("MTA1Mw==");
	}

	public KeyboardInput() {
		// With no arguments, a DefaultEncryptor is used.
		this(new DefaultEncryptor());
	}

	public KeyboardInput(Encryptor strategy) {
		this.strategy = strategy;
		this.buffer = new StringBuffer();
		this.length = 0;
		// baseText is read from the encryptor's key once, at construction.
		this.baseText = this.strategy.getKey();
	}

	String getDisplayText(boolean hideContent) {
			return null;
	}

	public void reset() {

	}

	void setMode(int mode) {
	}
	
	void appendText(String in) {
	}

	void appendKey(String in, int len) {
	}

	int getLength() {
			return 0;
	}

	void clearBuffer() {
	}

}
