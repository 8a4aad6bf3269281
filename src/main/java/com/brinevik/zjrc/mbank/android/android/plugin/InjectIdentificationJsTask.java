/*
 * Passes identification data to a page function, but only when the login singleton says
 * identification is in use.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.util.Log;

import org.json.JSONObject;

import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;

class InjectIdentificationJsTask implements Runnable {

	final SessionTools tools;

	final String script;

	InjectIdentificationJsTask(SessionTools tools, String script) {
		this.tools = tools;
		this.script = script;
	}

	@Override
	public void run() {
		try {
			UserLoginInfo login = UserLoginInfo.getInstances();
			// The argument is one JSON-quoted string of the form baseNum|primes. Values A and B
			// give fn("A|B").
			if (login.isUse_identification_client())
				tools.webView.loadUrl("javascript:" + script + "(" + JSONObject.quote(login.getBaseNum()+ "|" + login.getPrimes())+")");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("MBANK_ANDROID_CLIENT", "设置WebKit Session 出错!");
		}
	}
}
