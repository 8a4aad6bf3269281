package com.brinevik.android.view.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.layout.BaseKeyboard;
import com.brinevik.android.view.keyboard.layout.KeyboardListener;
import com.brinevik.android.view.keyboard.layout.KeyboardStyle;
import com.brinevik.res.StyleRes;

/**
 * Dialog that hosts the secure keyboard for a single target EditText.
 */
public class SafeKeyboardDialog extends Dialog {

	protected KeyboardStyle keyboardType;
	protected EditText targetEditText;
	protected boolean login;
	protected boolean decimal;
	protected boolean hasSpace;
	protected boolean white;
	protected boolean account;
	protected boolean keepOpen = false;
	private View contentView;
	private Context context;
	private FrameLayout keyboardContainer;
    private FrameLayout bodyLayout;
	private Button okButton, cancelButton, deleteButton, shiftButton, switchButton;
	private BaseKeyboard inputType;
	private KeyboardInput inputEngine;
	private boolean capsLocked = false;
	private int selectedIndex = -1;
	private int currentPage = 2;
	protected InputListener inputListener;
	protected KeyboardStateListener stateListener;
	/**
	 * Field initializers run before the constructor body, so both listeners already exist when
	 * initListeners runs.
	 */
	private View.OnClickListener clickListener = new ToggleClickListener(this);
	private KeyboardListener callback = new KeyboardCallbackAdapter(this);

	static {
		ELibrary.getLibrary().i1("MTA3OQ==");
	}

	public SafeKeyboardDialog(Context context, KeyboardType type, boolean decimal, EditText editText) {

		// Short form: login, hasSpace and keepOpen are off, white and account are on.
		this(context, type, false, decimal, false, true, true, editText, false);

	}

	public SafeKeyboardDialog(Context context, KeyboardType type, boolean login, boolean decimal,
			boolean hasSpace, boolean white, boolean account, EditText editText, boolean keepOpen) {

		// Uses the transparent, frameless dialog style.
		super(context, StyleRes.TransparentNoFrameDialogStyle);

		this.context = context;
		this.login = login;
		this.decimal = decimal;
		this.hasSpace = hasSpace;
		this.white = white;
		this.account = account;
		this.keepOpen = keepOpen;
		this.targetEditText = editText;

		// These run only after every flag field is assigned, so they can read all of them.
		this.applyKeyboardType(type);
		this.createLayout();
		this.initListeners();

	}

	private void applyKeyboardType(KeyboardType type) {
	}

	private void setShifted(boolean lock) {
	}

	private void createLayout() {
	}

	private void createKeyButtons() {
	}

	private void initListeners() {
	}

	private void updateKeyLabels() {

	}

	private void resetInput() {
	}

	public String getInputText() {
		return null;
	}

	public void setInputLimit(int maxLen) {
	}

	public void dispatchResult(DialogResult result) {
	}

	@Override
	public void dismiss() {
	}

	public void setInputListener(InputListener listener) {
	}

	public void setStateListener(KeyboardStateListener listener) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	public void insertText(String text, int position) {
	}

	public void resetInputState() {
	}

	public void setKeyboardPage(int page) {
	}

	public void backspace() {
	}

	public void setCursorPosition(int position) {
	}

	public void setOpenMode(int opentype) {
	}
	
	@Override
	public void show() {
	}

}
