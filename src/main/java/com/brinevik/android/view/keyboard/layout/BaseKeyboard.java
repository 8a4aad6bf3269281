/*
 * Base for the on-screen keyboards: holds the context, the inflated keyboardView, an optional
 * KeyPreview, the loginMode and whiteMode flags and the KeyboardListener, and creates the shared
 * function-key click and long-click listeners. Subclasses inflate keyboardView, bind keys through
 * bindKey, then implement show, dismiss and onKeyPressed.
 */
package com.brinevik.android.view.keyboard.layout;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.edog.ELibrary;

/**
 * 键盘基类
 */
public abstract class BaseKeyboard {
	
	static{
		ELibrary.getLibrary().i1("MTA1Ng==");
	}
	/**
	 * 键盘上下文
	 */
	protected Context context;

	/**
	 * 键盘显示视图
	 */
	protected View keyboardView;

	// 符号弹出提示层
	protected KeyPreview preview;

	protected boolean loginMode;
	
	protected boolean whiteMode;

	// 按钮点击事件监听
	protected View.OnClickListener clickListener = new BaseClickListener(this);
	// 按钮长按事件监听
	protected View.OnLongClickListener longClickListener = new BaseLongClickListener(this);

	// 监听
	protected KeyboardListener listener;

	public BaseKeyboard(Context context, boolean addKeyPreview, boolean loginMode, boolean whiteMode) {
		super();
		this.context = context;
		// Without addKeyPreview, preview stays null.
		if (addKeyPreview)
			this.preview = new KeyPreview(context);
		this.loginMode = loginMode;
		this.whiteMode = whiteMode;
	}
	
	protected abstract void show();
	
	protected abstract void dismiss();

	protected abstract void onKeyPressed(Button button);
	
	public View getView() {
		return keyboardView;
	}
	
	/**
	 * 设置事件监听
	 * @param listener
	 */
	public void setListener(KeyboardListener listener) {
		this.listener = listener;
	}

	/**
	 * Finds a key of keyboardView and gives it the listener; a key the layout lacks stays null.
	 */
	protected Button bindKey(int id, View.OnClickListener l) {
		// A null keyboardView here would throw, so subclasses call this only after inflating their
		// layout.
		Button key = (Button) keyboardView.findViewById(id);
		if (key != null)
			key.setOnClickListener(l);
		return key;
	}
}
