package com.brinevik.zjrc.mbank.android.android.view;

/**
 * The default onResult ignores both arguments; subclasses override it to receive the code and
 * detail.
 */
public class ResultListener {
	/**
	 * 
	 * 回调函数
	 * 
	 * @param code
	 *            处理结果代码
	 * @param result
	 *            处理结果详情
	 */
	public void onResult(int code, String result) {

	}
}
