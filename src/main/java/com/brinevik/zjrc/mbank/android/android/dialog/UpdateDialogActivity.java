/*
 * Runs the version check page. initData opens the settings, shows the current version and, unless
 * the no-remind box was saved as checked, asks the server; the check button asks again on every
 * click. VersionCallback turns the answer into one of two dialogs: an update offer whose positive
 * button opens the download address, or a plain notice.
 */
package com.brinevik.zjrc.mbank.android.android.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
import com.brinevik.util.DeviceInfoUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.version.VersionResponse;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.ParamsBuilder;

public class UpdateDialogActivity extends BaseFragment implements
		View.OnClickListener {
	AlertDialog.Builder dialogBuilder;
	private String className = getClass().getName();
	private LinearLayout titleLayout;
	private ImageView icon;
	private TextView titleView;
	private TextView contentView2;
	private LinearLayout contentLayout;
	private LinearLayout buttonLayout;
	/**
	 * Opened in initData; UpdateCheckChangeListener writes the no-remind flag through it.
	 */
	SharedPreferences prefs;
	private CheckBox noRemindCheck;

	static {
		ELibrary.getLibrary().i1("MTI3Nw==");
	}

	private String resolveVersion(Activity paramActivity) {
		return DeviceInfoUtil.getAppVersion(paramActivity);
	}

	/** The server's answer when there is nothing to update (or the check failed). */
	void showNotice(String paramString) {
		// A new builder is made on each call, so each check shows a dialog of its own.
		dialogBuilder = new AlertDialog.Builder(activity).setTitle(R.string.update_title).setMessage(paramString)
				.setPositiveButton(R.string.update_ok, new DismissClickListener(this))
				.setOnKeyListener(new DialogKeyListener(this));
		dialogBuilder.show();
	}

	/** A newer version: its note, and Download opens its address. */
	void showUpdateDialog(String paramString1, String paramString2) {
		dialogBuilder = new AlertDialog.Builder(activity).setTitle(R.string.version_detect).setMessage(paramString2)
				.setPositiveButton(R.string.version_ok, new DownloadClickListener(this, paramString1))
				.setNegativeButton(R.string.version_cancel, new DismissClickListener(this))
				.setOnKeyListener(new UpdateKeyListener(this));
		dialogBuilder.show();
	}

	void startDownload(String paramString) {
		// ACTION_VIEW hands the download address to whatever app handles it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paramString)));
	}

	/** Asks the server (ZJ_VERSION) whether a version newer than this one is out. */
	private void checkVersion() {
		ParamsBuilder params = new ParamsBuilder();
		params.setVersion(resolveVersion(activity));
		params.setDeviceNo(deviceId);
		// The version and the device number go into the URL built by ParamsBuilder, and the form
		// body is empty.
		HttpManager.postFormWithTag(UrlConfig.getZjUrl("ZJ_VERSION") + params.build().toString(), "",
				new VersionCallback(this, VersionResponse.class), "");
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_update;
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findView(R.id.update_title_text);
		versionView = (TextView) findView(R.id.update_version_text);
		noRemindCheck = (CheckBox) findView(R.id.update_no_remind);
	}

	@Override
	protected void initData() {
		prefs = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
		titleView.setText(R.string.update_title);
		versionView.setText(getString(R.string.update_current, resolveVersion(activity)));
		// Reads false when the flag was never saved, so the first visit checks on its own.
		noRemindCheck.setChecked(prefs.getBoolean("UPDATE_NO_REMIND", false));
		// The page checks by itself unless that was turned off; its button always checks.
		if (!noRemindCheck.isChecked()) {
			checkVersion();
		}
	}

	@Override
	protected void initListeners() {
		findView(R.id.update_check_btn).setOnClickListener(this);
		noRemindCheck.setOnCheckedChangeListener(new UpdateCheckChangeListener(this));
	}

	@Override
	public void onClick(View paramView) {
		checkVersion();
	}

	private TextView noteView;
	private TextView versionView;
	private TextView sizeView;
	private LinearLayout noteLayout;
}
