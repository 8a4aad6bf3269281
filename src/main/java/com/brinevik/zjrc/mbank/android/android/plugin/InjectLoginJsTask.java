/*
 * Hands the current login JSON to the named page function. The JSON is serialised and then
 * JSON-quoted, so the page receives it as a string and must parse it itself.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.util.Log;

import org.json.JSONObject;

import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;

class InjectLoginJsTask implements Runnable {

	final SessionTools tools;

	final String script;

	InjectLoginJsTask(SessionTools tools, String script) {
		this.tools = tools;
		this.script = script;
	}

	@Override
	public void run() {
		// Errors, such as a failing getLoginJson, are printed and logged under the client tag.
		try {
			UserLoginInfo user = UserLoginInfo.getInstances();
			tools.webView.loadUrl("javascript:"+ script + "("+ JSONObject.quote(user.getLoginJson().toString())+ ")");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("MBANK_ANDROID_CLIENT", "设置WebKit Session 出错!");
		}
	}
}
