package com.brinevik.zjrc.mbank.android.android.callback;

/**
 * @ClassName: Callback
 * @Description: 代表一个简单的回调
 */
public interface Callback {

	/**
	 * 完成时的回调
	 */
	void onFinished();

	/**
	 * 退出应用
	 */
	void exitApp();

}
