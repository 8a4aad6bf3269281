package com.brinevik.android.view.keyboard.layout;

/**
 * These are callbacks from a keyboard: style switches, function keys and typed text.
 */
public interface KeyboardListener {
	/**
	 * 键盘样式变化
	 * @param style 键盘样式
	 */
	void onStyleChanged(KeyboardStyle style);
	/**
	 * 点击功能键
	 * @param action 功能键
	 */
	void onAction(KeyAction action);
	/**
	 * 点击输出键
	 * @param key 按键文字
	 */
	void onInput(String key);
}
