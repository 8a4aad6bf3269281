/*
 * An edit field that takes input only through SafeKeyboardDialog. When built from XML attributes,
 * it reads the keyboard type and flags and creates the dialog with itself as target field, input
 * listener and state listener. It then stops focus from raising the system keyboard and opens the
 * dialog on a tap. The dialog writes the echo into the field, afterKeyInput copies the dialog's
 * input text into realText, and show and hide events pass on to an optional outer listener.
 */
package com.brinevik.android.view.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.edog.ELibrary;
import com.brinevik.res.StyleableRes;

public class YTSafeEditText extends EditText implements InputListener, KeyboardStateListener {

	private KeyboardType keyboardType;
	private boolean shuffleKeys, randomizeKeys, autoShow, hideContent, allowLogin;
	protected boolean secureMode = false;
	SafeKeyboardDialog keyboard;
	private String realText;
	private KeyboardStateListener stateListener;

	static {
		ELibrary.getLibrary().i1("MTA1MQ==");
	}

	public YTSafeEditText(Context context) {
		// Passes null attributes, so no dialog or touch listener is set up.
		this(context, null);
	}

	public YTSafeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.SafeEditText);
			// CHARACTER stays the type for attribute values outside 0..7.
			keyboardType = KeyboardType.CHARACTER;
			int intType = a.getInt(0, 0);
			switch (intType) {
			case 0:
				keyboardType = KeyboardType.CHARACTER;
				break;
			case 1:
				keyboardType = KeyboardType.NUMBER;
				break;
			case 2:
				keyboardType = KeyboardType.MONEY;
				break;
			case 3:
				keyboardType = KeyboardType.IDCARD;
				break;
			case 4:
				keyboardType = KeyboardType.NUMBER_ABC;
				break;
			case 5:
				keyboardType = KeyboardType.NUMBER_LOGIN;
				break;
			case 6:
				keyboardType = KeyboardType.NUMBER_ABC_LOGIN_WHITE;
				break;
			case 7:
				keyboardType = KeyboardType.NUMBER_WHIET;
				break;
			}

			hideContent = a.getBoolean(1, false);
			autoShow = a.getBoolean(2, true);
			allowLogin = a.getBoolean(3, false);
			randomizeKeys = a.getBoolean(4, true);
			shuffleKeys = a.getBoolean(5, true);
			secureMode = a.getBoolean(6,false);

			// The TypedArray is recycled after all reads and must not be used afterwards.
			a.recycle();

			// Flags go by position into the dialog's login, decimal, hasSpace, white, account and
			// keepOpen parameters. So autoShow decides whether the echo is masked, and secureMode
			// decides whether outside touches leave the keyboard open.
			keyboard = new SafeKeyboardDialog(getContext(), keyboardType, hideContent,
					autoShow, allowLogin, randomizeKeys, shuffleKeys, this,secureMode);
			// Both listeners are this field, so echoes and show/hide events come back here.
			keyboard.setInputListener(this);
			keyboard.setStateListener(this);
			initKeyboard();

		}

	}

	private void initKeyboard() {
		// Focus no longer raises the system keyboard; the touch listener opens the secure one
		// instead.
		setShowSoftInputOnFocus(false);
		setOnTouchListener(new SafeEditTextTouchListener(this));
	}

	private void notifyKeyDeleted(String text, int len) {
	
	}

	private void notifyKeyInput(String text, int len) {
	}
	
	/**
	 * Sets the input to text that stands for echoLen characters ("" clears it); the field and the
	 * real text follow.
	 */
	public void inputKey(String input, int echoLen) {
		// insertText replaces the dialog's input with input and counts input.length() characters;
		// null leaves the input unchanged. resetInput then echoes the result into this field and
		// calls afterKeyInput.
		keyboard.insertText(input, echoLen);
		keyboard.resetInput();
	}

	/**
	 * The keyboard has written the echo into this field; the real text stays in the keyboard.
	 */
	@Override
	public void afterKeyInput(String echo, int realLen) {
		// getInputText gives the encryptor's text, or the plain text when the encryptor gives
		// none, even while the echo is masked.
		realText = keyboard.getInputText();
	}

	/**
	 * null until the first key or inputKey call.
	 */
	public String getRealText() {
		return realText;
	}

	@Override
	public void onShowKeyboard() {
		// Forwarded only when an outer listener has been set.
		if (stateListener != null)
			stateListener.onShowKeyboard();
	}

	@Override
	public void onHideKeyboard(DialogResult code) {
		if (stateListener != null)
			stateListener.onHideKeyboard(code);
	}

	public void setKeyboardStateListener(KeyboardStateListener listener) {
		this.stateListener = listener;
	}

}
