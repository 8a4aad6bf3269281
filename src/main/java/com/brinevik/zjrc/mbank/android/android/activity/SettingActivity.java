/*
 * Edits the mobile bank server saved in the AppConfig.settingStoreName preferences and keeps a
 * history of saved entries. initData reads the stored host and port and fills the form through
 * resetForm. save writes every field plus the history and finishes with RESULT_OK. An entry chosen
 * on SettingHisListActivity comes back through onActivityResult into handleInput.
 * SplashActivity.initServerUrls reads the same SERVER_ keys at start.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.util.ToastUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingActivity extends YTBaseActivity {
	SharedPreferences preferences;
	EditText ipEdit;
	EditText portEdit;
	EditText pathEdit;
	EditText protocolEdit;
	EditText userEdit;
	EditText passwordEdit;
	Button confirmButton;
	Button cancelButton;
	EditText remarkEdit;
	private Context context;
	private EditText inputEdit;
	/**
	 * Read once in initData, so resetForm restores the values that were stored when the screen
	 * opened.
	 */
	String savedHost = null;
	String savedPort = null;

	protected TextView titleView;
	protected Button leftButton;
	protected Button rightButton;
	private Button actionButton;
	private int currentIndex = 0;

	static {
		ELibrary.getLibrary().i1("MTE5Ng==");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		leftButton = (Button) findViewById(R.id.head_left_btn);
		rightButton = (Button) findViewById(R.id.head_right_btn);
		protocolEdit = (EditText) findViewById(R.id.setting_protocol);
		ipEdit = (EditText) findViewById(R.id.setting_ip);
		portEdit = (EditText) findViewById(R.id.setting_port);
		pathEdit = (EditText) findViewById(R.id.setting_path);
		userEdit = (EditText) findViewById(R.id.setting_user);
		passwordEdit = (EditText) findViewById(R.id.setting_password);
		remarkEdit = (EditText) findViewById(R.id.setting_remark);
		confirmButton = (Button) findViewById(R.id.setting_confirm);
		cancelButton = (Button) findViewById(R.id.setting_cancel);
	}

	/**
	 * The server of the mobile bank saved here (SplashActivity builds appBaseUrl from it at the
	 * next start), else the built-in one.
	 */
	@Override
	protected void initData() {
		context = this;
		preferences = getSharedPreferences(AppConfig.settingStoreName, MODE_PRIVATE);
		savedHost = preferences.getString("SERVER_HOST", null);
		savedPort = preferences.getString("SERVER_PORT", null);
		resetForm();
	}

	@Override
	protected void initListeners() {
		titleView.setText(R.string.setting_title);
		leftButton.setOnClickListener(new SettingBackClickListener(this));
		confirmButton.setOnClickListener(new SettingSaveClickListener(this));
		cancelButton.setOnClickListener(new SettingResetClickListener(this));
		rightButton.setOnClickListener(new SettingHistoryClickListener(this));
	}

	/** The settings saved before, newest first (SettingHisListActivity lists them). */
	private String[] loadItems() {
		String history = preferences.getString("SERVER_HISTORY", "");
		// An empty store must give no entries, because splitting "" would return one empty string.
		return history.length() == 0 ? new String[0] : history.split("\n");
	}

	/** Fills the form from a history entry, "protocol://host:port/path remark". */
	protected void handleInput(String value) {
		int space = value.indexOf(' ');
		Uri address = Uri.parse(space < 0 ? value : value.substring(0, space));
		protocolEdit.setText(address.getScheme() + "://");
		ipEdit.setText(address.getHost());
		// Uri.getPort returns -1 when the address has no port, which leaves the port field empty.
		portEdit.setText(address.getPort() < 0 ? "" : String.valueOf(address.getPort()));
		// Every slash is dropped, so a path "/a/b" becomes "ab".
		pathEdit.setText(address.getPath().replace("/", ""));
		remarkEdit.setText(space < 0 ? "" : value.substring(space + 1));
	}

	private String combine(String config, String extra) {
		return extra.length() == 0 ? config : config + " " + extra;
	}

	void resetForm() {
		protocolEdit.setText(preferences.getString("SERVER_PROTOCOL", AppConfig.protocolPrefix));
		ipEdit.setText(savedHost != null ? savedHost : AppConfig.serverHost);
		// The port field falls back to AppConfig.serverPath, the same field that SplashActivity
		// fills from SERVER_PORT.
		portEdit.setText(savedPort != null ? savedPort : AppConfig.serverPath);
		pathEdit.setText(preferences.getString("SERVER_PATH", AppConfig.appPathPrimary));
		userEdit.setText(preferences.getString("SERVER_USER", ""));
		passwordEdit.setText(preferences.getString("SERVER_PASSWORD", ""));
		remarkEdit.setText(preferences.getString("SERVER_REMARK", ""));
	}

	private static String text(EditText edit) {
		return edit.getText().toString().trim();
	}

	/** Saves the form and puts it first in the history. */
	void save() {
		String port = text(portEdit);
		// Builds the same form that handleInput parses: protocol text, host, ":port" only when a
		// port was typed, "/" and path, then a space and the remark when one exists.
		String entry = combine(text(protocolEdit) + text(ipEdit) + (port.length() == 0 ? "" : ":" + port) + "/"
				+ text(pathEdit), text(remarkEdit));
		List<String> history = new ArrayList<String>(Arrays.asList(loadItems()));
		// Removing the equal entry first keeps the history free of duplicates and moves a re-saved
		// entry to the top.
		history.remove(entry);
		history.add(0, entry);
		// User and password are stored separately and are not part of the history entry, so
		// picking an entry leaves those two fields as they are.
		preferences.edit().putString("SERVER_PROTOCOL", text(protocolEdit)).putString("SERVER_HOST", text(ipEdit))
				.putString("SERVER_PORT", port).putString("SERVER_PATH", text(pathEdit))
				.putString("SERVER_USER", text(userEdit)).putString("SERVER_PASSWORD", text(passwordEdit))
				.putString("SERVER_REMARK", text(remarkEdit)).putString("SERVER_HISTORY", TextUtils.join("\n", history))
				.commit();
		ToastUtil.showShortToastRes(this, R.string.setting_saved);
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// the entry chosen on SettingHisListActivity
		if (resultCode == RESULT_OK && data != null) {
			// Any OK result with data is taken as a history entry, whatever the request code.
			handleInput(data.getStringExtra("setting"));
		}
	}



}
