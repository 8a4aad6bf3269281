package com.brinevik.android.view.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.layout.BaseKeyboard;
import com.brinevik.android.view.keyboard.layout.KeyboardListener;
import com.brinevik.android.view.keyboard.layout.KeyboardStyle;
import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;
import com.brinevik.res.StyleRes;

/**
 * Dialog that hosts the secure keyboard for a single target EditText.
 */
public class SafeKeyboardDialog extends Dialog {

	protected KeyboardStyle keyboardType;
	protected EditText targetEditText;
	protected boolean login;
	/**
	 * The echo hides the text, one '*' a character (the short constructor's flag).
	 */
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
	KeyboardInput inputEngine;
	private boolean capsLocked = false;
	private int selectedIndex = -1;
	int currentPage = 2;
	/**
	 * What the next hide reports to the state listener.
	 */
	DialogResult result = DialogResult.CANCEL;
	protected InputListener inputListener;
	protected KeyboardStateListener stateListener;
	/**
	 * Field initializers run before the constructor body, so both listeners already exist when
	 * initListeners runs.
	 */
	private View.OnClickListener clickListener = new ToggleClickListener(this);
	KeyboardListener callback = new KeyboardCallbackAdapter(this);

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

	/**
	 * CHARACTER is the letter keyboard; every other type has the style of the same name.
	 */
	private void applyKeyboardType(KeyboardType type) {
		keyboardType = type == KeyboardType.CHARACTER ? KeyboardStyle.ABC : KeyboardStyle.valueOf(type.name());
		inputEngine = new KeyboardInput();
	}

	private void setShifted(boolean lock) {
	}

	/**
	 * keyboard_panel at the bottom of the screen: the login title (123/ABC/sign tabs) or the plain
	 * one (cancel, title, OK), and the keyboard under it. Touches outside reach the window below.
	 */
	private void createLayout() {
		contentView = LayoutInflater.from(context).inflate(LayoutRes.keyboard_panel, null);
		bodyLayout = (FrameLayout) contentView.findViewById(IdRes.flayout_keyboard_title);
		keyboardContainer = (FrameLayout) contentView.findViewById(IdRes.flayout_keyboard_content);
		boolean loginTitle = login || keyboardType.name().contains("_LOGIN");
		bodyLayout.findViewById(IdRes.include_title).setVisibility(loginTitle ? View.GONE : View.VISIBLE);
		bodyLayout.findViewById(IdRes.include_new_title).setVisibility(loginTitle ? View.VISIBLE : View.GONE);
		okButton = (Button) contentView.findViewById(IdRes.btnBoardComfirm);
		cancelButton = (Button) contentView.findViewById(IdRes.btnBoardCancel);
		switchButton = (Button) contentView.findViewById(IdRes.btnBoardNum);
		shiftButton = (Button) contentView.findViewById(IdRes.btnBoardABC);
		deleteButton = (Button) contentView.findViewById(IdRes.btnBoardChar);
		setContentView(contentView);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setWindowAnimations(StyleRes.bottom_show_dialog_anim_style);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		createKeyButtons();
	}

	/**
	 * Puts the keyboard of keyboardType into the content area.
	 */
	void createKeyButtons() {
		keyboardContainer.removeAllViews();
		inputType = KeyboardFactory.create(context, keyboardType, white, account, hasSpace);
		inputType.setListener(callback);
		keyboardContainer.addView(inputType.getView());
		updateKeyLabels();
	}

	private void initListeners() {
		okButton.setOnClickListener(new ConfirmClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		switchButton.setOnClickListener(clickListener);
		shiftButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		setOnDismissListener(new KeyboardDismissListener(this));
	}

	/**
	 * Marks the title tab of the keyboard shown.
	 */
	private void updateKeyLabels() {
		String name = keyboardType.name();
		selectedIndex = name.startsWith("SIGN") ? 2 : name.startsWith("ABC") ? 1 : 0;
		switchButton.setSelected(selectedIndex == 0);
		shiftButton.setSelected(selectedIndex == 1);
		deleteButton.setSelected(selectedIndex == 2);
	}

	/**
	 * Hands the input as it now stands to the target field and the input listener.
	 */
	void resetInput() {
		String echo = inputEngine.getDisplayText(decimal);
		if (targetEditText != null) {
			targetEditText.setText(echo);
			targetEditText.setSelection(echo.length());
		}
		if (inputListener != null)
			inputListener.afterKeyInput(echo, inputEngine.getLength());
	}

	public String getInputText() {
		return inputEngine.getDisplayText(false);
	}

	public void setInputLimit(int maxLen) {
		inputEngine.setMode(maxLen);
	}

	/**
	 * Closes the keyboard; the state listener hears the result.
	 */
	public void dispatchResult(DialogResult result) {
		this.result = result;
		dismiss();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public void setInputListener(InputListener listener) {
		this.inputListener = listener;
	}

	public void setStateListener(KeyboardStateListener listener) {
		this.stateListener = listener;
	}

	/**
	 * A touch outside closes the keyboard unless it is to stay open.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (keepOpen || event.getAction() != MotionEvent.ACTION_OUTSIDE)
			return false;
		dispatchResult(DialogResult.CANCEL);
		return true;
	}

	/**
	 * Starts from text, such as what the field holds; the cursor stands after it.
	 */
	public void insertText(String text, int position) {
		if (text == null)
			return;
		inputEngine.reset();
		inputEngine.appendKey(text, text.length());
	}

	public void resetInputState() {
		inputEngine.reset();
		resetInput();
	}

	/**
	 * The number of decimals a money keyboard takes.
	 */
	public void setKeyboardPage(int page) {
		currentPage = page;
	}

	public void backspace() {
		inputEngine.clearBuffer();
		resetInput();
	}

	public void setCursorPosition(int position) {
	}

	public void setOpenMode(int opentype) {
	}
	
	@Override
	public void show() {
		super.show();
		if (stateListener != null)
			stateListener.onShowKeyboard();
	}

}
