/*
 * Lists the saved server entries from SERVER_HISTORY, newest first. The one tapped goes back to
 * SettingActivity as the "setting" extra with RESULT_OK. Back returns RESULT_CANCELED, which
 * SettingActivity does not act on.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;

public class SettingHisListActivity extends ListActivity {
	SharedPreferences preferences;

	static {
		ELibrary.getLibrary().i1("MTE5Nw==");
	}

	/** The settings saved on SettingActivity, newest first. */
	private String[] loadHistory() {
		String history = preferences.getString("SERVER_HISTORY", "");
		// Same parsing as SettingActivity.loadItems: an empty store gives an empty list, not one
		// blank row.
		return history.length() == 0 ? new String[0] : history.split("\n");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences(AppConfig.settingStoreName, MODE_PRIVATE);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, loadHistory()));
	}

	/** The entry chosen goes back to SettingActivity as "setting". */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The row text is the whole entry, remark included, which handleInput splits again.
		setResult(RESULT_OK, new Intent().putExtra("setting", (String) l.getItemAtPosition(position)));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Back closes the list without a choice.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true stops the default Back handling once the cancel result is set.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
