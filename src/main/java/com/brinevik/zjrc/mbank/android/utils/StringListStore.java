package com.brinevik.zjrc.mbank.android.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of strings kept under one key of a SharedPreferences, joined with commas (e.g. the ids
 * of the read messages, "READ_IDS", and of the unread ones, "UN_READ_IDS").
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

	private List<String> get() {
		String ids = prefs.getString(key, "");
		return ids.length() == 0 ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(ids.split(",")));
	}

	public boolean contains(String id) {
		return get().contains(id);
	}

	/** Adds id unless it is in the list already. */
	public void add(String id) {
		List<String> ids = get();
		if (!ids.contains(id)) {
			ids.add(id);
			save(TextUtils.join(",", ids));
		}
	}

	public void remove(String id) {
		List<String> ids = get();
		if (ids.remove(id)) {
			save(TextUtils.join(",", ids));
		}
	}
}
