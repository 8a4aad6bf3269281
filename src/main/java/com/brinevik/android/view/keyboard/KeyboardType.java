package com.brinevik.android.view.keyboard;

/**
 * Constants are declared in the same order as most of KeyboardStyle. CHARACTER exists only here,
 * while KeyboardStyle has ABC and SIGN_ABC instead.
 */
public enum KeyboardType {
	CHARACTER, 
	/**
	 * 数字键盘
	 */
	NUMBER, 
	/**
	 * 金额键盘
	 */
	MONEY,
	/**
	 * 身份证键盘
	 */
	IDCARD, 
	/**
	 * 英文+数字混合键盘
	 */
	NUMBER_ABC,
	/**
	 * 账户键盘 
	 */
	ACCOUNT,
	/**
	 * 英文字母键盘
	 */
	ABC_NOLOGIN,
	/**
	 * 字母和数字键盘
	 */
	NUMBER_ABC_NOLOGIN,
	/**
	 * 登录数字键盘
	 */
	NUMBER_LOGIN,
	/**
	 * 字母键盘
	 */
	ABC_LOGIN,
	/**
	 * 符号键盘
	 */
	SIGN_LOGIN,
	/**
	 * 数字+字母键盘
	 */
	NUMBER_ABC_LOGIN_WHITE,
	/**
	 * 字母键盘
	 */
	ABC_LOGIN_WHITE,
	/**
	 * 符号键盘
	 */
	SIGN_LOGIN_WHITE,
	/**
	 * 特殊字符键盘
	 */
	SIGN_WHITE,
	/**
	 * 数字+字母键盘
	 */
	NUMBER_ABC_WHITE,
	/**
	 * 字母键盘
	 */
	ABC_WHITE,
	/**
	 * 账户键盘
	 */
	ACCOUNT_WHITE,
	/**
	 * 纯数字键盘
	 */
	NUMBER_WHIET,
	/**
	 * 金额数字键盘
	 */
	MONEY_WHIET
}
