package com.brinevik.zjrc.mbank.android.utils;

import android.content.SharedPreferences;

/**
 * A list of strings kept under one key of a SharedPreferences, joined with commas (e.g. the ids
 * of the unread messages, "UN_READ_IDS").
 */
public class StringListStore {

	private final SharedPreferences prefs;
	private final String key;

	public StringListStore(SharedPreferences prefs, String key) {
		this.prefs = prefs;
		this.key = key;
	}

	/** Replaces the list with ids, a comma-separated text ("" empties it). */
	public void save(String ids) {
		prefs.edit().putString(key, ids).commit();
	}
}
