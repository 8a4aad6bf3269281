/*
 * Base for the bank's screens. onCreate loads the saved branch number and makes sure the static
 * CryptoConfig.token and CryptoConfig.userId are filled before calling super.onCreate. The token
 * comes from the device info, and userId is the encrypted token. The title bar views are looked up
 * whenever the content changes. onStart opens LockActivity once after the lock flag was set, if
 * the lock is switched on. Small helpers cover toasts, a spinner dialog, a network check and
 * hiding the keyboard.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.log.Logger;
import com.brinevik.util.DeviceInfoUtil;
import com.brinevik.util.StringUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.lock.LockActivity;
import com.brinevik.zjrc.mbank.android.android.widget.WaitDialog;
import com.brinevik.zjrc.mbank.android.consts.CryptoConfig;
import com.brinevik.zjrc.mbank.android.utils.crypto.CipherUtil;

public abstract class ZJRCBaseActivity extends YTBaseActivity {
	/** 分页大小 */
	protected static int pageSize = 20;
	/** 标题 */
	protected TextView titleText;
	/** 左侧按钮 */
	protected Button leftButton;
	/** 右侧按钮 */
	protected Button rightButton;

	/**
	 * createProgressDialog returns a new dialog and does not store it here.
	 */
	protected WaitDialog progressDialog;

	/** 设备编号 */
	protected String deviceNo;
	/** 设备信息 */
	protected String deviceInfo;
	/** 登录机构号 */
	protected String loginBranchNo;

	/**
	 * Assigned in onCreate; null before it runs.
	 */
	protected SharedPreferences preferences;

	protected void showToast(String text) {
		// hostActivity comes from the base class.
		Toast.makeText(hostActivity, text, Toast.LENGTH_SHORT).show();
	}

	public WaitDialog createProgressDialog(String message) {
		WaitDialog progressDialog;
		progressDialog = new WaitDialog(hostActivity, message);
		// A spinner that the back key cannot dismiss.
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(false);
		return progressDialog;
	}

	protected void showToastRes(int textRes) {
		// Unlike showToast, this one stays up for the long duration.
		Toast.makeText(hostActivity, getString(textRes), Toast.LENGTH_LONG)
				.show();
	}

	/** 检查网络连接是否可用 */
	protected boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) hostActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// A null answer means no active network.
		return activeNetworkInfo != null;
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) hostActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// With nothing focused there is no window token, so nothing is hidden.
		if (hostActivity.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(hostActivity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so code that call triggers, such as the layout and the init
		// hooks, already sees preferences, deviceInfo and deviceNo.
		preferences = getSharedPreferences("ZJRC_USER_SETTING",
				MODE_PRIVATE);
		// Empty string when no branch number was saved.
		loginBranchNo = preferences.getString("LOGIN_BRANCH_NO",
				"");
		// These are static fields, so the first activity fills them and later ones reuse the
		// values for the rest of the process.
		if (StringUtil.isEmpty(CryptoConfig.token)) {
			CryptoConfig.token = (DeviceInfoUtil
					.getDeviceInfo(this));
			Logger.logDebug("BaseActivity", "进行预加载设备信息");
		}
		this.deviceInfo = CryptoConfig.token;
		Logger.logDebug("BaseActivity", deviceInfo);
		// Derived from the token, so this must come after the block above.
		if (StringUtil.isEmpty(CryptoConfig.userId)) {
			CryptoConfig.userId = (CipherUtil
					.encrypt(deviceInfo));
			Logger.logDebug("BaseActivity", "进行预加载设备号");
		}
		this.deviceNo = CryptoConfig.userId;
		Logger.logDebug("BaseActivity", deviceNo);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Runs when the base class sets the layout, before the init hooks, so they can use the title
	 * bar. Each field is null when the current layout has no view with that id.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		titleText = (TextView) findViewById(R.id.head_title);
		leftButton = (Button) findViewById(R.id.head_left_btn);
		rightButton = (Button) findViewById(R.id.head_right_btn);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.logDebug("BaseActivity", "onStart()");
		// The flag is cleared before acting, so one setting leads to one check.
		if (preferences.getBoolean("LOCK_FLAG", false)) {
			preferences.edit().putBoolean("LOCK_FLAG", false).commit(); // 重置锁屏标记
			// LOCK_OPEN_FLAG decides whether the lock screen is enabled at all.
			if (preferences.getBoolean("LOCK_OPEN_FLAG", false)) {
				Logger.logDebug("BaseActivity", "锁屏开启，跳转锁屏");
				startActivity(new Intent(this, LockActivity.class)); // 跳转锁屏
			} else {
				Logger.logDebug("BaseActivity", "锁屏未开启，无操作");
			}
		}
	}
}
