package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowAlertDialog;

import bankserver.areas.AppStart;

import com.brinevik.zjrc.mbank.android.android.activity.lock.LockActivity;
import com.brinevik.android.activity.FragmentStackTest;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.branch.menu.BranchHomeFragment;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

/**
 * The app's start from the manifest's launcher, as the README runs it: the splash, the welcome
 * guide of the first run, the push ad, the update dialog, the main window and its lock check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	private AppHost host;

	@Before
	public void startHost() throws Exception {
		host = new AppHost();
	}

	@After
	public void closeHost() throws Exception {
		AppStart.offeredVersion = null;
		host.close();
	}

	private void installedEarlier() {
		PreferenceManager.getDefaultSharedPreferences(host.app).edit().putString("name_app_version", "1.0").commit();
	}

	private MainActivity main(Intent intent) {
		host.bindableService();
		MainActivity main = (MainActivity) host.start(intent);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(AppHost.shows(main));
		assertTrue(main.getCurrentFragment() instanceof BranchHomeFragment);
		return main;
	}

	@Test
	public void firstRunShowsTheGuideThenTheMainWindow() throws Exception {
		Activity splash = host.launch();
		System.out.println(AppHost.shows(splash));
		assertTrue(splash instanceof SplashActivity);
		Intent guideIntent = host.awaitNext(splash, 1000);
		assertEquals(WelcomeGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Activity guide = host.start(guideIntent);
		System.out.println(AppHost.shows(guide));
		guide.findViewById(R.id.guide_start).performClick();
		Intent mainIntent = host.awaitNext(guide, 1000);
		assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
		// the menus are loaded again as at a later start: the seed, then the server's (version 2)
		SharedPreferences settings = host.app.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
		MainThread.until(() -> "2".equals(settings.getString("MenuVersion", null)));
		GridView grid = (GridView) main(mainIntent).findViewById(R.id.menu_grid);
		assertEquals("我的账户", ((DynamicMenuVo) grid.getAdapter().getItem(0)).getMenuName());
		// the next start is not a first run
		assertEquals("1.0", PreferenceManager.getDefaultSharedPreferences(host.app).getString("name_app_version", null));
	}

	@Test
	public void laterStartShowsThePushAdThenTheMainWindow() throws Exception {
		installedEarlier();
		long started = System.currentTimeMillis();
		Activity splash = host.launch();
		System.out.println(AppHost.shows(splash));
		Intent adIntent = host.awaitNext(splash, 10000);
		assertTrue("the splash stays 4 s", System.currentTimeMillis() - started >= 3900);
		assertEquals(PushAdActivity.class.getName(), adIntent.getComponent().getClassName());
		SharedPreferences settings = host.app.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
		// the menus came from the server (menus.json, version 2, with 0500), over the seed of menu1.json
		assertEquals("2", settings.getString("MenuVersion", null));
		assertEquals("0500", DynamicMenuManager.getInstance(host.app).getSortedMenus("0", "333").get(4).getMenuId());
		assertEquals("127.0.0.1,localhost", settings.getString("WHITE_LIST", null));

		PushAdActivity ad = (PushAdActivity) host.start(adIntent);
		System.out.println(AppHost.shows(ad));
		assertEquals("手机银行转账免费", ((TextView) ad.findViewById(R.id.push_ad_title)).getText().toString());
		ad.findViewById(R.id.push_ad_never).performClick();
		assertFalse(settings.getBoolean("PUSH_OPEN_FLAG", true));
		ad.findViewById(R.id.push_ad_close).performClick();
		main(host.awaitNext(ad, 1000));
	}

	@Test
	public void newerServerVersionShowsTheUpdateDialogWhoseOkOpensTheDownload() throws Exception {
		installedEarlier();
		AppStart.offeredVersion = "1.1";
		Activity splash = host.launch();
		AlertDialog dialog = host.awaitDialog(5000);
		assertNotNull("update dialog", dialog);
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1"));
		System.out.println("update dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());

		final AlertDialog shown = dialog;
		assertTrue("the app quits for the download", AppHost.exits(new Runnable() {
			@Override
			public void run() {
				shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}));
		Intent view = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(host.server.getBaseUrl() + "/download/mbank-1.1.apk", view.getDataString());
	}

	@Test
	public void backClosesThePageOnTopThenAsksAndQuitsLoggingOut() throws Exception {
		final MainActivity main = main(new Intent(host.app, MainActivity.class));
		FragmentStackTest.Page page = new FragmentStackTest.Page();
		Bundle args = new Bundle();
		args.putString("name", "page on top");
		page.setArguments(args);
		main.showFragment(page, false);
		shadowOf(Looper.getMainLooper()).idle();
		main.goBack();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getCurrentFragment() instanceof BranchHomeFragment);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		main.goBack();
		final AlertDialog dialog = host.awaitDialog(1000);
		assertEquals("确定退出手机银行？", shadowOf(dialog).getMessage().toString());
		UserLoginInfo.getInstances().setLoginStatus(true);
		assertTrue("quits once the logout is answered", AppHost.exits(new Runnable() {
			@Override
			public void run() {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				try {
					host.awaitNext(main, 5000);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
		}));
		assertFalse(UserLoginInfo.getInstances().isLoginStatus());
	}

	@Test
	public void toggleMenuShowsTheMenuWithTheLoginState() throws Exception {
		MainActivity main = main(new Intent(host.app, MainActivity.class));
		assertFalse(AppHost.shows(main).contains("未登录"));
		main.toggleMenu();
		System.out.println(AppHost.shows(main));
		assertTrue(AppHost.shows(main).contains("未登录"));
		main.toggleMenu();
		assertFalse(AppHost.shows(main).contains("未登录"));

		UserLoginInfo.getInstances().setLoginStatus(true);
		UserLoginInfo.getInstances().setUserName("张三");
		main.toggleMenu();
		UserLoginInfo.getInstances().clean();
		assertTrue(AppHost.shows(main).contains("欢迎您，张三"));
	}

	@Test
	public void screenOffOrHomeThenStartOpensTheLockScreenWhenTheLockIsOn() throws Exception {
		SharedPreferences settings = host.app.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
		MainActivity main = main(new Intent(host.app, MainActivity.class));

		// lock off: the screen going off opens nothing
		host.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		host.controller(main).pause().stop().restart().start().resume();
		assertNull(shadowOf(main).getNextStartedActivity());

		settings.edit().putBoolean("LOCK_OPEN_FLAG", true).commit();
		host.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		host.controller(main).pause().stop().restart().start().resume();
		assertEquals(LockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// once: the next start opens it again only after another screen-off or Home
		host.controller(main).pause().stop().restart().start().resume();
		assertNull(shadowOf(main).getNextStartedActivity());

		host.app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		shadowOf(Looper.getMainLooper()).idle();
		host.controller(main).pause().stop().restart().start().resume();
		assertEquals(LockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
