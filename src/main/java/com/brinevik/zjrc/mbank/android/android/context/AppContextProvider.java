/*
 * Keeps the application context that UrlWhiteListCallback uses to save the fetched white list to
 * shared preferences. start sends a GET with RequestParams(0) to the address UrlConfig gives for
 * "web_white_list_url".
 */
package com.brinevik.zjrc.mbank.android.android.context;

import android.app.Activity;
import android.content.Context;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.zjrc.mbank.android.android.entity.UrlWhiteListVo;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

/**
 * 上下文提供器
 */
public class AppContextProvider {
	Context appContext;

	static {
		ELibrary.getLibrary().i1("MTQzNg==");
	}

	public AppContextProvider(Activity context) {
		// The application context, not the activity, is kept, so it stays valid after the activity
		// ends.
		this.appContext = context.getApplicationContext();
	}

	/**
	 * Fetches the list of web addresses the app may open; UrlWhiteListCallback keeps it.
	 */
	public void start() {
		HttpManager.getWithParams(UrlConfig.getZjUrl("web_white_list_url"), new RequestParams(0),
				new UrlWhiteListCallback(this, UrlWhiteListVo.class));
	}


}
