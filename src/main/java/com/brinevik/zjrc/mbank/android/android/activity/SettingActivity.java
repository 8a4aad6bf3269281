package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;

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
	 * Both start null. Check for null before using either value.
	 */
	String savedHost = null;
	String savedPort = null;

	protected TextView titleView;
	protected Button leftButton;
	protected Button rightButton;
	private Button actionButton;
	/**
	 * Starts at 0 for each new instance.
	 */
	private int currentIndex = 0;

	static {
		// Runs once, when the class is first initialised.
		ELibrary.getLibrary().i1("MTE5Ng==");
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListeners() {
	}

	private String[] loadItems() {
		return null;
	}

	protected void handleInput(String value) {

	}

	private String combine(String config, String extra) {
		return null;
	}

	private void resetForm() {
	}



}
