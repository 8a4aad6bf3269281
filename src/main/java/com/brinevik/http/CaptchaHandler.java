package com.brinevik.http;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

/**
 * Receives the downloader's result on the thread that created the loader: what 1 carries the
 * bitmap, what -1 carries null.
 */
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
	}
}
