package com.brinevik.android.view.keyboard.layout;

/**
 * These are function keys, reported through KeyboardListener.onAction rather than onInput.
 */
public enum KeyAction {
	/**
	 * 确定按钮
	 */
	OK,
	/**
	 * 取消按钮
	 */
	CANCEL,
	/**
	 * 删除按钮
	 */
	DELETE,
	/**
	 * 清空按钮
	 */
	CLEAN
}
