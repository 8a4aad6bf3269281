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

	/**
	 * One '*' per character when the content is hidden; otherwise the encryptor's text, or the
	 * plain text when it gives none.
	 */
	String getDisplayText(boolean hideContent) {
		if (hideContent) {
			char[] mask = new char[length];
			java.util.Arrays.fill(mask, '*');
			return new String(mask);
		}
		String encrypted = strategy.encrypt(buffer.toString(), baseText);
		return encrypted != null ? encrypted : buffer.toString();
	}

	public void reset() {
		buffer.setLength(0);
		length = 0;
	}

	/**
	 * Sets the most characters the input takes.
	 */
	void setMode(int mode) {
		maxLength = mode;
	}
	
	/**
	 * One typed key; ignored once the input is full.
	 */
	void appendText(String in) {
		if (length >= maxLength)
			return;
		buffer.append(in);
		length++;
	}

	/**
	 * Text that stands for len characters, such as the text a field already holds.
	 */
	void appendKey(String in, int len) {
		buffer.append(in);
		length += len;
	}

	int getLength() {
		return length;
	}

	/**
	 * Removes the last character.
	 */
	void clearBuffer() {
		if (length == 0)
			return;
		buffer.setLength(buffer.length() - 1);
		length--;
	}

}
