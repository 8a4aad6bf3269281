/*
 * Runs the start screen: it plays a bundled video and builds the server base URLs from saved
 * settings. When the stored app version differs, it opens the welcome guide; otherwise it checks
 * for an update and an ad. Without a network the version check goes straight to checkAd, and with
 * one, VersionCallback gets the answer. waitAndEnter opens the next screen once four seconds have
 * passed since startTime. enterNextPage shows PushAdActivity when showPushAd is set, else
 * MainActivity. Every screen is closed when the top task's base activity belongs to another
 * package.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Display;

import com.brinevik.android.activity.ActivityStack;
import com.brinevik.http.HttpManager;
import com.brinevik.log.Logger;
import com.brinevik.util.DeviceInfoUtil;
import com.brinevik.util.StringUtil;
import com.brinevik.util.ToastUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.version.VersionResponse;
import com.brinevik.zjrc.mbank.android.android.context.AppContextProvider;
import com.brinevik.zjrc.mbank.android.android.view.VideoView;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.ParamsBuilder;
import com.brinevik.zjrc.mbank.android.utils.SpUtils;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;

import java.util.List;

/**
 * 启动页
 */

public class SplashActivity extends ZJRCBaseActivity implements MediaPlayer.OnCompletionListener {
	SharedPreferences prefs;
	private SharedPreferences userPrefs;
	/**
	 * Minimum time on the splash in milliseconds, measured from startTime in waitAndEnter.
	 */
	int splashDelay = 4 * 1000;
	/**
	 * Static, so the size read by readScreenSize is shared by all instances and kept between them.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	long startTime;
	long currentTime;
	String pushTitle;
	String pushContent;
	/************* 视频相关 **************/
	private VideoView videoView;
	/**
	 * Read by enterNextPage to choose PushAdActivity over MainActivity, with pushTitle and
	 * pushContent as its extras.
	 */
	boolean showPushAd = false;
	private Handler handler = new Handler();

	private String getVersionName(Activity act) {

		try {
			PackageInfo packInfo = act.getPackageManager().getPackageInfo(
					act.getPackageName(), 0);
			int code = packInfo.versionCode;
			// Every "V" is removed and the rest trimmed, e.g. "V2.1 " gives "2.1". A missing
			// package gives "".
			String name = packInfo.versionName.replace("V", "").trim();
			Logger.debug("当前版本", "" + code);
			Logger.debug("当前版本名称", "" + packInfo.versionName);
			return name;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	void showUpdateDialog(String url, String name) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);
		dialog.setTitle(R.string.version_detect);
		dialog.setMessage(name);
		// Not cancelable, so the dialog does not close on Back or an outside touch; only its
		// buttons and SplashDialogKeyListener act.
		dialog.setCancelable(false);
		dialog.setOnKeyListener(new SplashDialogKeyListener(this));
		dialog.setPositiveButton(R.string.version_ok, new SplashBindDialogClickListener(this, url));
		dialog.setNegativeButton(R.string.version_cancel, new SplashDialogClickListener(this));
		dialog.create().show();

	}

	void openUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
		// The browser is started first, then every screen of the app is closed.
		ActivityStack.getInstance().finishAll();
	}

	void adjustVideoSize(int type) {
		switch (type) {
		// Type 0 passes -1 for both sides to setVideoSize.
		case 0:
			videoView.setVideoSize(-1, -1);
			break;
		case 1:
			int videoWidth = videoView.getVideoWidth();
			int videoHeight = videoView.getVideoHeight();
			int windowWidth = screenWidth;
			// The height available is the screen height less 25.
			int windowHeight = screenHeight - 25;
			// With an unknown video size (0 or less), the full window size is used unchanged.
			if (videoWidth > 0 && videoHeight > 0) {
				// Keeps the video's aspect ratio inside the window by shrinking one side. Example:
				// a 1920x1080 video on a 1080x1945 screen starts from a 1080x1920 window. Since
				// 1920*1920 exceeds 1080*1080, the height becomes 1080*1080/1920 = 607 in integer
				// division.
				if (videoWidth * windowHeight > windowWidth * videoHeight) {
					windowHeight = windowWidth * videoHeight / videoWidth;
				} else if (videoWidth * windowHeight < windowWidth
						* videoHeight) {
					windowWidth = windowHeight * videoWidth / videoHeight;
				}
			}
			videoView.setVideoSize(windowWidth, windowHeight);
		}
	}

	private void initServerUrls() {
		prefs = getSharedPreferences(AppConfig.settingStoreName,
				Context.MODE_PRIVATE);
		// The mobile bank's server saved on SettingActivity, when there is one.
		AppConfig.protocolPrefix = prefs.getString("SERVER_PROTOCOL", AppConfig.protocolPrefix);
		AppConfig.serverHost = prefs.getString("SERVER_HOST", AppConfig.serverHost);
		AppConfig.serverPath = prefs.getString("SERVER_PORT", AppConfig.serverPath);
		AppConfig.appPathPrimary = prefs.getString("SERVER_PATH", AppConfig.appPathPrimary);

		// serverPath holds the port here, read from SERVER_PORT. A blank port leaves out the
		// colon, so host "srv" with no port gives "srv/".
		String colon1 = StringUtil
				.isEmpty(AppConfig.serverPath.trim()) ? ""
				: ":";
		String colon2 = StringUtil
				.isEmpty(AppConfig.serverPathBackup.trim()) ? ""
				: ":";

		AppConfig.appBaseUrl = AppConfig.protocolPrefix + AppConfig.serverHost
				+ colon1 + AppConfig.serverPath + "/"
				+ AppConfig.appPathPrimary + "/";

		// The common URL uses the same protocol but the backup host, backup port and
		// appPathCommon, none of which the saved settings change.
		AppConfig.commonBaseUrl = AppConfig.protocolPrefix+ AppConfig.serverHostBackup
				+ colon2 + AppConfig.serverPathBackup + "/" + AppConfig.appPathCommon + "/";
	}

	private void checkVersion() {
		// Without a network the version request is skipped and the ad check runs at once.
		if (isNetworkAvailable()) {
			ParamsBuilder BankApp = new ParamsBuilder();
			BankApp.setVersion("" + getVersionName(hostActivity));
			BankApp.setDeviceNo(deviceNo);
			// The answer goes to VersionCallback, which is given this activity and VersionResponse
			// as the response type.
			HttpManager.postFormWithTag(UrlConfig.getZjUrl("ZJ_VERSION")
					+ BankApp.build().toString(), "",
					new VersionCallback(this, VersionResponse.class), "");
		} else {
			checkAd();
		}

	}


	void checkAd() {
		// Ads are fetched unless PUSH_OPEN_FLAG was set false; a missing flag counts as on. With
		// the flag off or no network, the splash just waits out its time.
		if (userPrefs.getBoolean("PUSH_OPEN_FLAG", true)) {
			if (!isNetworkAvailable()) {
				showToastRes(R.string.no_network);
				waitAndEnter();
			} else {
				ParamsBuilder pushInfo = new ParamsBuilder();
				pushInfo.setDeviceNo(deviceNo);
				pushInfo.setType("2");

				// The ad answer goes to SplashAdCallback with AdInfoResponse as its type.
				HttpManager.postFormWithContext(hostActivity, UrlConfig.getZjUrl("ZJ_ADS")
						+ pushInfo.build().toString(), "", new SplashAdCallback(this, AdInfoResponse.class));
			}
		} else {
			waitAndEnter();
		}
	}

	void waitAndEnter() {
		currentTime = System.currentTimeMillis();
		// Example: entering 1500 ms after startTime gives offset 1500, below 4000, so
		// SplashDelayRunnable gets 1500 on a new thread. Entering after 4500 ms opens the next
		// screen at once.
		long offset = currentTime - startTime;
		if (offset < splashDelay) {
			new Thread(new SplashDelayRunnable(this, offset)).start();
		} else {
			enterNextPage();
		}
	}

	boolean isNavigating = false;
	final void enterNextPage() {
		// A second call returns at once, so only one next screen is started and finish runs only
		// once.
		if (isNavigating) {
			return;
		}
		isNavigating = true;
		Intent intent = null;
		if (showPushAd) {
			intent = new Intent(hostActivity, PushAdActivity.class);
			intent.putExtra("title", pushTitle);
			intent.putExtra("content", pushContent);
		} else {
			intent = new Intent(hostActivity, MainActivity.class);
		}
		startActivity(intent);
		finish();
	}

	private void initVideo() {
		String videoPath = "android.resource://"
				+ getPackageName()
				+ "/"
				+ R.raw.splash_video;
		videoView = (VideoView) findViewById(R.id.video);
		videoView.setOnErrorListener(new SplashMediaErrorListener(this));
		videoView.setMySizeChangeLinstener(new SplashCallback(this));
		videoView.setOnPreparedListener(new SplashMediaPreparedListener(this));
		videoView.setOnCompletionListener(this);

		// The video comes from res/raw/splash_video through an android.resource URI built from the
		// package name and resource id.
		videoView.setVideoPath(videoPath);
	}

	void readScreenSize() {
		Display defaultDisplay = getWindowManager().getDefaultDisplay();
		// Display.getHeight and getWidth give the size for the current orientation, so
		// onConfigurationChanged calls this again.
		screenHeight = defaultDisplay.getHeight();
		screenWidth = defaultDisplay.getWidth();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initViews() {
		// userPrefs must be set here, since checkAd reads PUSH_OPEN_FLAG from it.
		userPrefs = getSharedPreferences("ZJRC_USER_SETTING",
				Context.MODE_PRIVATE);

		//初始化Video
		initVideo();

		checkTaskHijack();
	}


	@Override
	protected void initData() {

		// Start of the minimum display time that waitAndEnter measures against.
		startTime = System.currentTimeMillis();
	}

	@Override
	protected void initListeners() {
		initServerUrls();
		AppConfig.appVersion = DeviceInfoUtil.getAppVersion(hostActivity.getApplicationContext());
		SharedPreferences userSetting = getSharedPreferences("ZJRC_USER_SETTING",
				Context.MODE_PRIVATE);
		// Clears LOCK_FLAG, so MainActivity.onStart does not open the lock screen on its first
		// start from here.
		userSetting.edit().putBoolean("LOCK_FLAG", false).commit();

		String savedVersion = SpUtils.getString("name_app_version");
		String nowVersion = DeviceInfoUtil.getAppVersion(hostActivity);
		// Only a stored version equal to the current one takes the normal path. A missing or
		// different version resets the menu, loads it again (seed, then the server), stores the
		// new version and opens the welcome guide once.
		if (savedVersion != null && savedVersion.equals(nowVersion)) {
			DynamicMenuManager.getInstance(hostActivity)
					.init(new SplashMenuListener(
							this));
			checkVersion();
			AppContextProvider appContext = new AppContextProvider(
					hostActivity);
			// Only the normal path starts AppContextProvider and the version check. The guide path
			// finishes right after opening WelcomeGuideActivity.
			appContext.start();
		} else {
			try {
				DynamicMenuManager.getInstance(hostActivity)
						.resetMenus();
				DynamicMenuManager.getInstance(hostActivity)
						.init(new SplashMenuListener(this));
			} catch (Exception e) {
				Logger.error("SplashActivity", e.getMessage(), e);
			}
			SpUtils.putString("name_app_version", nowVersion);
			Intent intent = new Intent(hostActivity,
					WelcomeGuideActivity.class);
			hostActivity.startActivity(intent);
			finish();
		}
	}

	/**
	 * 检测当前栈是否被劫持，如果被劫持则关闭
	 */
	public void checkTaskHijack() {
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		// Only the top task is asked for. If its base activity is from another package, a long
		// toast shows and every screen closes.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
				.getRunningTasks(1);

		if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
			ComponentName componentName = runningTaskInfos.get(0).baseActivity;
			if (componentName != null) {
				String packageName = componentName.getPackageName();
				if (packageName != null && !packageName.equals(this.getPackageName())) {
					ToastUtil.showLongToast(this, "该应用遭到劫持！");
					ActivityStack.getInstance().finishAll();
				}
			}
		}
	}


	@Override
	public void onBackPressed() {
		// Back closes every screen of the app, not only this one.
		ActivityStack.getInstance().finishAll();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The size is read before super, so it matches the new orientation.
		readScreenSize();
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDestroy() {
		if (videoView != null) {
			// Playback stops before super.onDestroy, and the view reference is dropped afterwards.
			videoView.stopPlayback();
		}
		super.onDestroy();
		videoView = null;
		System.gc();
	}

	@Override
	protected void onPause() {
		// onPause and onResume use videoView directly, so initVideo must have run first.
		videoView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		videoView.start();
		super.onResume();
	}
}
