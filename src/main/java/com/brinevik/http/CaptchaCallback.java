package com.brinevik.http;

import android.graphics.Bitmap;

/**
 * Both methods receive the requested path so a caller can tell which request finished.
 */
public interface CaptchaCallback {

	/***
	 * 成功
	 * 
	 * @param path
	 *            路径
	 * @param bitmap
	 *            回调bitmap
	 */
	void onSuccess(String path, Bitmap bitmap);

	/***
	 * 失败
	 * 
	 * @param path
	 *            路径
	 * @param errorCode
	 *            错误码
	 * @param errorMsg
	 *            错误信息
	 */
	void onError(String path, int errorCode, String errorMsg);
}
