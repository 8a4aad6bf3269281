package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.jeremyfeinstein.slidingmenu.lib.m;
import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.callback.Callback;
import com.brinevik.zjrc.mbank.android.utils.webview.WebViewFragment;

/**
 * 移动银行主窗口
 */
public class MainActivity extends YTFragmentActivity implements View.OnClickListener,
		m, Callback {
	private Button firstButton, secondButton, thirdButton, fourthButton;
	private LinearLayout contentLayout = null;
	private ProgressDialog progressDialog = null;
	protected SharedPreferences preferences;
	/**
	 * Starts false for every new instance.
	 */
	boolean initialized = false;

	private WebViewFragment webViewHelper;

	/**
	 * Each activity instance builds its own connection and passes itself to it. The field is
	 * final, so that object is never swapped for the life of the activity.
	 */
	private final ServiceConnection serviceConnection = new MainServiceConnection(
			this);

	static {
		// Runs once, when the class is first initialised and before any instance exists. The
		// argument string is passed exactly as written.
		ELibrary.getLibrary().i1("MTE5Mw==");
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected void syncFragmentState() {
	}

	@Override
	public void onFinished() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onBackPressed() {
	}

	public void refreshUser() {
	}

	public void showPage(int index) {
	}

	private void setupViews() {
	}

	private void setupListeners() {
	}

	public void setSlidingEnabled(boolean b) {
	}

	/**
	 * Package-private, so other classes in this package can read and set it directly.
	 */
	UserLoginInfo userLoginInfo;

	@Override
	public void onEvent(Object event) {
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void a() {
	}

	public void toggleMenu() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onStop() {
	}

	@Override
	protected void onDestroy() {
	}

	@Override
	protected void onResume() {
	}

}
