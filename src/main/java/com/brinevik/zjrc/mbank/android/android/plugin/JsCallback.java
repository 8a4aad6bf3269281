package com.brinevik.zjrc.mbank.android.android.plugin;

public	abstract interface JsCallback {
		public abstract void showMessage(String json);

		public abstract void onResult(String url,
									  boolean closeType, String resultStr);

		public abstract void onError(String url,
									 boolean closeType, String errorMsg);
}
