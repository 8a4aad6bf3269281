package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.android.view.viewflow.ViewFlow;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.branch.ad.BranchAdListFragment;
import com.brinevik.zjrc.mbank.android.android.branch.ad.BranchAdViewFragment;
import com.brinevik.zjrc.mbank.android.android.branch.menu.BranchHomeFragment;
import com.brinevik.zjrc.mbank.android.android.branch.menu.DynamicMenuEditFragment;
import com.brinevik.zjrc.mbank.android.android.branch.menu.DynamicMenuFragment;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.finance.loan.calculator.LoanCalculatorFragment;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;
import com.brinevik.zjrc.mbank.android.utils.action.DynamicMenuPresenter;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;
import com.brinevik.zjrc.mbank.android.utils.webview.WebViewFragment;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/**
 * The home page (page 1 of the main window): its grid of favourite menus, the ad banner and the
 * message icon, the menus it opens and the favourites editor.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	private AppHost host;
	private SharedPreferences settings;

	@Before
	public void startHost() throws Exception {
		host = new AppHost();
		UserLoginInfo.getInstances().clean();
		settings = host.app.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
	}

	@After
	public void closeHost() throws Exception {
		UserLoginInfo.getInstances().clean();
		host.close();
	}

	/** The main window after the menus came as at a start, the ads loaded. */
	private MainActivity home() throws Exception {
		return show(host.mainWindow());
	}

	/** The main window once the server answered (the banner shows its default image until the ads come). */
	private MainActivity show(MainActivity main) throws Exception {
		MainThread.settle();
		MainThread.until(() -> settings.contains("UN_READ_IDS") && flow(main).getAdapter().getItem(0) != null);
		return main;
	}

	private static BranchHomeFragment page(MainActivity main) {
		return (BranchHomeFragment) main.getCurrentFragment();
	}

	private static ViewFlow flow(MainActivity main) {
		return (ViewFlow) main.findViewById(R.id.home_ad_flow);
	}

	private static List<String> names(android.widget.Adapter adapter) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((DynamicMenuVo) adapter.getItem(i)).getMenuName());
		}
		return names;
	}

	private static DynamicMenuVo stored(Activity activity, String menuId) {
		for (DynamicMenuVo vo : DynamicMenuManager.getInstance(activity).getSortedMenus("0", "")) {
			if (vo.getMenuId().equals(menuId)) {
				return vo;
			}
		}
		throw new AssertionError(menuId);
	}

	private static int imageOf(MainActivity main, int id) {
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void afterTheStartTheGridShowsTheFavouriteMenusAndTheBannerTheAds() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(host.app).edit().putString("name_app_version", "1.0").commit();
		Activity ad = host.start(host.awaitNext(host.launch(), 10000));
		ad.findViewById(R.id.push_ad_close).performClick();
		host.bindableService();
		MainActivity main = show((MainActivity) host.start(host.awaitNext(ad, 1000)));

		// the default favourites of the stored menus (IS_FAV_DEFAULT 3), a row of four filled
		GridView grid = (GridView) main.findViewById(R.id.menu_grid);
		assertEquals(java.util.Arrays.asList("我的账户", "转账汇款", "网点查询", null), names(grid.getAdapter()));
		assertTrue(AppHost.shows(main).contains("网点查询"));
		// the banner: the ads of type 1 for every branch (none saved), their images from the server
		assertEquals(1, flow(main).getCount());
		assertEquals("101", settings.getString("UN_READ_IDS", null));
	}

	@Test
	public void aMenuThatNeedsTheLoginOpensTheLoginFirstAndThenItself() throws Exception {
		MainActivity main = home();
		GridView grid = (GridView) main.findViewById(R.id.menu_grid);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("0100", DynamicMenuManager.getInstance(main).getSelectedMenu().getMenuId());

		// the placeholder that fills the row opens nothing
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		assertNull(shadowOf(main).getNextStartedActivity());

		UserLoginInfo.getInstances().setLoginStatus(true);
		shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
		assertNull(DynamicMenuManager.getInstance(main).getSelectedMenu());
	}

	@Test
	public void eachKindOfMenuOpensItsPage() throws Exception {
		MainActivity main = home();
		// a native menu, from the list of all menus: the page its URL names; back shows the list again
		main.findViewById(R.id.banner_icon).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment all = main.getCurrentFragment();
		assertTrue(all instanceof com.brinevik.zjrc.mbank.android.android.menu.DynamicMenuFragment);
		ListView sections = (ListView) main.findViewById(R.id.menu_sections_list);
		sections.setSelection(names(sections.getAdapter()).indexOf("贷款计算器"));
		shadowOf(Looper.getMainLooper()).idle();
		GridView section = null;
		for (int i = 0; i < sections.getChildCount(); i++) {
			if ("贷款计算器".equals(((TextView) sections.getChildAt(i).findViewById(R.id.menu_section_title)).getText())) {
				section = (GridView) sections.getChildAt(i).findViewById(R.id.menu_section_grid);
			}
		}
		section.performItemClick(section.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getCurrentFragment() instanceof LoanCalculatorFragment);
		main.goBack();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(all, main.getCurrentFragment());
		assertTrue(AppHost.shows(main).contains("全部菜单"));

		// a web menu: the web page host with the menu's page of the bank server
		DynamicMenuPresenter presenter = new DynamicMenuPresenter(main, (BaseFragment) all);
		presenter.openMenu(stored(main, "0300"));
		shadowOf(Looper.getMainLooper()).idle();
		WebViewFragment web = (WebViewFragment) main.getCurrentFragment();
		String url = shadowOf(((PullToRefreshWebView) web.getView().findViewById(R.id.web_refresh)).getRefreshableView())
				.getLastLoadedUrl();
		assertTrue(url, url.startsWith(
				AppConfig.appBaseUrl + "common/Common.do?method=dispatch&forward=rate/PP07000&Platform=android&clientVersion="));
		main.goBack();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(all, main.getCurrentFragment());

		// a menu under repair: a message only
		DynamicMenuVo repair = stored(main, "0300");
		repair.setIS_IN_REPAIR("1");
		presenter.openMenu(repair);
		assertEquals(all, main.getCurrentFragment());
		assertEquals("存款利率正在维护中，请稍后再试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savingTheCheckedMenusMakesThemTheFavourites() throws Exception {
		MainActivity main = home();
		main.findViewById(R.id.shortcut_icon).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DynamicMenuFragment mine = (DynamicMenuFragment) main.getCurrentFragment();
		ListView list = (ListView) main.findViewById(R.id.menu_list);
		assertEquals(java.util.Arrays.asList("我的账户", "转账汇款", "网点查询"), names(list.getAdapter()));

		main.findViewById(R.id.btnTopRight).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getCurrentFragment() instanceof DynamicMenuEditFragment);
		ListView edit = (ListView) main.findViewById(R.id.menu_edit_list);
		List<String> all = names(edit.getAdapter());
		assertEquals(java.util.Arrays.asList("我的账户", "转账汇款", "存款利率", "网点查询", "贷款计算器", "周边商户"), all);
		edit.performItemClick(null, all.indexOf("我的账户"), 0);
		edit.performItemClick(null, all.indexOf("存款利率"), 0);
		main.findViewById(R.id.btnTopRight).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(mine, main.getCurrentFragment());
		List<String> favourites = java.util.Arrays.asList("转账汇款", "网点查询", "存款利率");
		assertEquals(favourites, names(((ListView) main.findViewById(R.id.menu_list)).getAdapter()));
		main.goBack();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(java.util.Arrays.asList("转账汇款", "网点查询", "存款利率", null),
				names(((GridView) main.findViewById(R.id.menu_grid)).getAdapter()));
	}

	@Test
	public void anUnreadAdShowsTheUnreadIconUntilItIsRead() throws Exception {
		MainActivity main = home();
		assertEquals(R.drawable.home_message_unread, imageOf(main, R.id.message_icon));

		main.findViewById(R.id.message_icon).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getCurrentFragment() instanceof BranchAdListFragment);
		assertTrue(AppHost.shows(main).contains("理财产品热销中\n  20150101\n  未读"));
		ListView ads = (ListView) main.findViewById(R.id.ad_list);
		ads.performItemClick(ads.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("101", settings.getString("READ_IDS", null));
		assertEquals("", settings.getString("UN_READ_IDS", null));
		// the ad is shown in full; back on the list it is read
		assertTrue(main.getCurrentFragment() instanceof BranchAdViewFragment);
		assertTrue(AppHost.shows(main).contains("理财产品热销中"));
		main.goBack();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AppHost.shows(main).contains("未读"));

		main.goBack();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getCurrentFragment() instanceof BranchHomeFragment);
		assertEquals(R.drawable.home_message_read, imageOf(main, R.id.message_icon));
	}

	@Test
	public void theBannerTurnsOnItsOwnAndStaysWhileHeld() throws Exception {
		settings.edit().putString("LOGIN_BRANCH_NO", "33301").commit();
		MainActivity main = home();
		ViewFlow flow = flow(main);
		// the ads for every branch and those of branch 333
		assertEquals(2, flow.getCount());
		// the banner turns every 3 s from the time the page shows, here shown again at a known time
		host.controller(main).pause().resume();
		assertEquals(0, flow.getSelectedItemPosition());
		// 3 s, then the scroll to the next page (2 ms a pixel)
		turn(flow, 3800);
		assertEquals(1, flow.getSelectedItemPosition());

		// a finger resting on a page holds the banner, and so does a drag; let go, it turns on
		long t = android.os.SystemClock.uptimeMillis();
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		turn(flow, 4000);
		assertEquals(1, flow.getSelectedItemPosition());
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 4010, MotionEvent.ACTION_MOVE, 130, 50, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 4020, MotionEvent.ACTION_MOVE, 140, 50, 0));
		turn(flow, 4000);
		assertEquals(1, flow.getSelectedItemPosition());
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 8020, MotionEvent.ACTION_UP, 140, 50, 0));
		turn(flow, 1000);
		assertEquals(1, flow.getSelectedItemPosition());
		turn(flow, 3000);
		// after the last page the first
		assertEquals(0, flow.getSelectedItemPosition());

		// a tap while the banner turns stops it on a whole page, not between two
		flow.snapToScreen(1);
		turn(flow, 100);
		t = android.os.SystemClock.uptimeMillis();
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, 50, 0));
		turn(flow, 2000);
		assertEquals(0, flow.getScrollX() % flow.getWidth());

		// a tap on a page opens its ad
		t = android.os.SystemClock.uptimeMillis();
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		turn(flow, 200);
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 50, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getCurrentFragment() instanceof BranchAdViewFragment);
	}

	/** Lets ms pass, the banner drawn as the screen would (Robolectric draws no frames itself). */
	private static void turn(ViewFlow flow, long ms) {
		View frame = (View) flow.getParent();
		Canvas canvas = new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888));
		for (long i = 0; i < ms; i += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			frame.draw(canvas);
		}
	}
}
