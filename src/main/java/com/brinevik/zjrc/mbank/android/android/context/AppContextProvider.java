package com.brinevik.zjrc.mbank.android.android.context;

import android.app.Activity;
import android.content.Context;

import com.edog.ELibrary;

/**
 * 上下文提供器
 */
public class AppContextProvider {
	private Context appContext;

	static {
		// Runs once, when the class is first initialized.
		ELibrary.getLibrary().i1("MTQzNg==");
	}

	public AppContextProvider(Activity context) {
		// Keeps the application context rather than the activity, so the provider does not keep
		// the activity alive.
		this.appContext = context.getApplicationContext();
	}

	public void init() {

	}


}
