/*
 * Delivers download results on the handler's thread to the loader's current callback: what 1
 * passes the bitmap, any other value reports -1 with a fixed message, and a null callback drops
 * the result.
 */
package com.brinevik.http;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

class CaptchaHandler extends Handler {
	final CaptchaLoader loader;

	static {
		ELibrary.getLibrary().i1("MTE0Ng==");
	}

	CaptchaHandler(CaptchaLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		CaptchaCallback callback = loader.callback;
		if (callback == null) {
			return;
		}
		if (msg.what == 1) {
			callback.onSuccess(loader.url, (Bitmap) msg.obj);
		} else {
			callback.onError(loader.url, -1, "验证码下载失败");
		}
	}
}
