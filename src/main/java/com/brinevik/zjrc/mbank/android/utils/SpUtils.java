package com.brinevik.zjrc.mbank.android.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brinevik.zjrc.mbank.android.android.application.MainApplication;

/**
 * The app's default SharedPreferences (e.g. "name_app_version", the server settings of
 * consts.ServerConfig), reached without a context through MainApplication.
 */
public class SpUtils {

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(MainApplication.getInstance());
	}

	/** The stored text, or null. */
	public static String getString(String key) {
		return prefs().getString(key, null);
	}

	public static void putString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	/** The stored flag, or false. */
	public static boolean getBoolean(String key) {
		return prefs().getBoolean(key, false);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}
}
