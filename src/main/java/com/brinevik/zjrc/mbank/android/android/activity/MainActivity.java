package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.brinevik.android.activity.ActivityStack;
import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.http.HttpManager;
import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.lock.LockActivity;
import com.brinevik.zjrc.mbank.android.android.branch.menu.BranchHomeFragment;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.callback.Callback;
import com.brinevik.zjrc.mbank.android.service.MainService;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.webview.WebViewFragment;

/**
 * 移动银行主窗口
 */
public class MainActivity extends YTFragmentActivity implements View.OnClickListener,
		SlidingMenu.OnOpenListener, Callback {
	private Button firstButton, secondButton, thirdButton, fourthButton;
	private LinearLayout contentLayout = null;
	private ProgressDialog progressDialog = null;
	protected SharedPreferences preferences;
	/**
	 * Starts false for every new instance.
	 */
	boolean initialized = false;

	private WebViewFragment webViewHelper;

	private SlidingMenu slidingMenu;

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
		setupViews();
	}

	@Override
	protected void initListeners() {
		setupListeners();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	/** Marks the tab of the page shown. */
	@Override
	protected void syncFragmentState() {
		int index = fragments.indexOf(getCurrentFragment());
		Button[] tabs = { firstButton, secondButton, thirdButton, fourthButton };
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
		}
	}

	@Override
	public void onFinished() {
		refreshUser();
	}

	/**
	 * A result for a page (its own request codes) goes to the page shown, e.g. the login
	 * (8193/8195/8196) that a web page asked for through the activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Fragment current = getCurrentFragment();
		if ((requestCode >> 16) == 0 && current != null) {
			current.onActivityResult(requestCode, resultCode, data);
		}
		refreshUser();
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	/** Shows the login state in the menu. */
	public void refreshUser() {
		userLoginInfo = UserLoginInfo.getInstances();
		TextView userText = (TextView) slidingMenu.getMenu().findViewById(R.id.menu_user_text);
		if (userLoginInfo.isLoginStatus()) {
			userText.setText(getString(R.string.menu_user_format, userLoginInfo.getUserName()));
		} else {
			userText.setText(R.string.menu_user_none);
		}
	}

	/** Shows root page index (1 = the home page), closing the pages opened on top. */
	public void showPage(int index) {
		if (index >= 1 && index <= fragments.size()) {
			switchFragment(fragments.get(index - 1), true, true);
		}
	}

	private void setupViews() {
		contentLayout = (LinearLayout) findViewById(R.id.main_content);
		firstButton = (Button) findViewById(R.id.main_tab_1);
		secondButton = (Button) findViewById(R.id.main_tab_2);
		thirdButton = (Button) findViewById(R.id.main_tab_3);
		fourthButton = (Button) findViewById(R.id.main_tab_4);
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMenu(R.layout.slidingmenumain);
		slidingMenu.setBehindOffset((int) (80 * getResources().getDisplayMetrics().density));
		slidingMenu.attachToActivity(this);
		addFragment(new BranchHomeFragment());
	}

	private void setupListeners() {
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
		fourthButton.setOnClickListener(this);
		slidingMenu.setOnOpenListener(this);
	}

	/** Lets a drag from the left edge open the menu, or not. */
	public void setSlidingEnabled(boolean b) {
		slidingMenu.setTouchModeAbove(b ? SlidingMenu.TOUCHMODE_MARGIN : SlidingMenu.TOUCHMODE_NONE);
	}

	/**
	 * Back: the page shown handles it first, then a page opened on top closes; on a root page the
	 * exit dialog asks.
	 */
	public void goBack() {
		Fragment current = getCurrentFragment();
		if (current instanceof BaseFragment) {
			BaseFragment page = (BaseFragment) current;
			if (page.handleKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
				return;
			}
			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				removeFragment(page);
				return;
			}
		}
		new AlertDialog.Builder(this).setTitle(R.string.main_exit_title).setMessage(R.string.main_exit_message)
				.setPositiveButton(R.string.main_exit_ok, new MainExitConfirmListener(this))
				.setNegativeButton(R.string.main_exit_cancel, new MainExitCancelListener(this)).show();
	}

	/** Logs out at the bank when logged in, then quits. */
	@Override
	public void exitApp() {
		if (UserLoginInfo.getInstances().isLoginStatus()) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.main_exit_progress), true, false);
			HttpManager.postForm(UrlConfig.getMbankUrl("LOGOUT_URL"), "method=logOut", new MainCallback(this));
		} else {
			quit();
		}
	}

	/** Forgets the login, stops the service and closes every screen. */
	void quit() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		UserLoginInfo.getInstances().clean();
		stopService(new Intent(this, MainService.class));
		ActivityStack.getInstance().finishAll();
	}

	/**
	 * Package-private, so other classes in this package can read and set it directly.
	 */
	UserLoginInfo userLoginInfo;

	/**
	 * Pages get their events through their own registration (BaseFragment.onCreate), on the
	 * poster's thread; the window only notes them.
	 */
	@Override
	public void onEvent(Object event) {
		Logger.logDebug("MainActivity", "event " + event);
	}

	@Override
	public void onClick(View view) {
		if (view == firstButton) {
			showPage(1);
		} else if (view == secondButton) {
			showPage(2);
		} else if (view == thirdButton) {
			showPage(3);
		} else if (view == fourthButton) {
			showPage(4);
		}
	}

	/** The menu opened. */
	@Override
	public void onOpen() {
		refreshUser();
	}

	public void toggleMenu() {
		slidingMenu.toggle();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		preferences = getSharedPreferences("ZJRC_USER_SETTING", MODE_PRIVATE);
		super.onCreate(savedInstanceState);
		bindService(new Intent(this, MainService.class), serviceConnection, BIND_AUTO_CREATE);
	}

	/** As ZJRCBaseActivity.onStart: after the screen went off or Home, the lock screen if it is on. */
	@Override
	protected void onStart() {
		super.onStart();
		if (preferences.getBoolean("LOCK_FLAG", false)) {
			preferences.edit().putBoolean("LOCK_FLAG", false).commit();
			if (preferences.getBoolean("LOCK_OPEN_FLAG", false)) {
				Logger.logDebug("MainActivity", "锁屏开启，跳转锁屏");
				startActivity(new Intent(this, LockActivity.class));
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		unbindService(serviceConnection);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshUser();
	}

}
