package com.brinevik.zjrc.mbank.android.android.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

/**
 * Update prompt screen. Every listener in this package keeps a final reference to it, so it stays
 * reachable while any of them is registered.
 */
public class UpdateDialogActivity extends BaseFragment implements
		View.OnClickListener {
	AlertDialog.Builder dialogBuilder;
	/**
	 * Evaluated per instance, so a subclass reports its own runtime class name here.
	 */
	private String className = getClass().getName();
	private LinearLayout titleLayout;
	private ImageView icon;
	private TextView titleView;
	private TextView contentView2;
	private LinearLayout contentLayout;
	private LinearLayout buttonLayout;
	private SharedPreferences prefs;
	private CheckBox noRemindCheck;

	static {
		// Runs once, when the class is first initialized, before any instance or static member is
		// used.
		ELibrary.getLibrary().i1("MTI3Nw==");
	}

	private String resolveVersion(Activity paramActivity) {
		return null;
	}

	private void showNotice(String paramString) {
	}

	private void showUpdateDialog(String paramString1, String paramString2) {
	}

	private void startDownload(String paramString) {
	}

	private void checkVersion() {
	}

	@Override
	public int getLayoutId() {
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

	@Override
	public void onClick(View paramView) {
	}

	private TextView noteView;
	private TextView versionView;
	private TextView sizeView;
	private LinearLayout noteLayout;
}
