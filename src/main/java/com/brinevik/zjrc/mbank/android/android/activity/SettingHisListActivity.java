package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.edog.ELibrary;

/**
 * Extends ListActivity directly, not the app's own base activities.
 */
public class SettingHisListActivity extends ListActivity {
	SharedPreferences preferences;

	static {
		// Runs once, when the class is first initialised.
		ELibrary.getLibrary().i1("MTE5Nw==");
	}

	private String[] loadHistory() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
	}

	@Override
	protected void onDestroy() {
	}

	/**
	 * Returns false without calling super, so the ListActivity key-down handling never runs for
	 * any key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
