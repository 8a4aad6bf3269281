package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.common.zxing.CaptureActivity;
import com.brinevik.res.IdRes;
import com.brinevik.common.zxing.ShowBarcodeActivity;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.lock.LockSettingActivity;
import com.brinevik.zjrc.mbank.android.android.branch.menu.BranchHomeFragment;
import com.brinevik.zjrc.mbank.android.android.contacts.ContactsActivity;
import com.brinevik.zjrc.mbank.android.android.contacts.ContactsActivityTest;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.finance.loan.calculator.LoanCalculatorFragment;
import com.brinevik.zjrc.mbank.android.android.fragment.base.QrGalleryActivity;
import com.brinevik.zjrc.mbank.android.android.plugin.NativePlugin;
import com.brinevik.zjrc.mbank.android.android.view.GalleryFlow;
import com.brinevik.zjrc.mbank.android.android.view.WheelView;
import com.brinevik.zjrc.mbank.android.android.widget.WheelDialog;
import com.brinevik.zjrc.mbank.android.android.yao.shake.ShakeFragment;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;
import com.brinevik.zjrc.mbank.android.utils.action.DynamicMenuPresenter;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;
import com.brinevik.zjrc.mbank.android.utils.webview.WebViewFragment;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/**
 * The JS bridge's jobs from the app's start: a web menu of the main window opens its page
 * (a WebViewFragment), whose page calls the NativePlugin registered on its WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {

	private AppHost host;
	private MainActivity main;
	private BranchHomeFragment home;

	@Before
	public void startMainWindow() throws Exception {
		host = new AppHost();
		main = host.mainWindow();
		home = (BranchHomeFragment) main.getCurrentFragment();
	}

	@After
	public void closeHost() throws Exception {
		UserLoginInfo.getInstances().clean();
		host.close();
	}

	/** Opens the web menu 存款利率 as the home page's menus open it; its page's bridge. */
	private NativePlugin openWebMenu() {
		for (DynamicMenuVo vo : DynamicMenuManager.getInstance(main).getSortedMenus("0", "")) {
			if (vo.getMenuId().equals("0300")) {
				new DynamicMenuPresenter(main, (BaseFragment) main.getCurrentFragment()).openMenu(vo);
			}
		}
		return bridge(shown());
	}

	private Fragment shown() {
		shadowOf(Looper.getMainLooper()).idle();
		return main.getCurrentFragment();
	}

	private static WebView webView(Fragment page) {
		return ((PullToRefreshWebView) page.getView().findViewById(R.id.web_refresh)).getRefreshableView();
	}

	private static NativePlugin bridge(Fragment page) {
		return (NativePlugin) shadowOf(webView(page)).getJavascriptInterface("NativePlugin");
	}

	private String loaded(Fragment page) {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(webView(page)).getLastLoadedUrl();
	}

	/** The screen a page asked for (as a page's fragment asks, its low 16 bits are the request code). */
	private ShadowActivity.IntentForResult requested(Class<?> screen, int requestCode) {
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode & 0xffff);
		return started;
	}

	private Intent startedActivity() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void navigationOpensClosesAndLeavesPages() throws Exception {
		NativePlugin plugin = openWebMenu();
		Fragment page = shown();
		assertTrue(page instanceof WebViewFragment);

		// the next page on top; back to this one, which loads again as the next page asked
		plugin.gotoNextFragment("http://127.0.0.1/mbank/detail.html", 1);
		Fragment next = shown();
		assertNotSame(page, next);
		assertEquals("http://127.0.0.1/mbank/detail.html", loaded(next));
		bridge(next).goBack();
		assertSame(page, shown());
		assertEquals(1, shadowOf(webView(page)).getReloadInvocations());

		// a native menu in place of the page
		plugin.gotoNativeMenu("finance.loan.calculator.LoanCalculatorFragment");
		assertTrue(shown() instanceof LoanCalculatorFragment);
		main.goBack();
		assertSame(home, shown());

		// home: the first root page, the pages on top closed
		openWebMenu().gotoNextFragment("http://127.0.0.1/mbank/detail.html", 0);
		bridge(shown()).closeToHome("");
		assertSame(home, shown());
		assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
		openWebMenu().gotoFirstPage();
		assertSame(home, shown());
		openWebMenu().gotoHomePage();
		assertTrue(shown() instanceof BranchHomeFragment);

		plugin = openWebMenu();
		plugin.goSysWebView("http://127.0.0.1/notice.html");
		Intent browser = startedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://127.0.0.1/notice.html", browser.getDataString());
		plugin.startToLock();
		assertEquals(LockSettingActivity.class.getName(), startedActivity().getComponent().getClassName());

		// the menu page: the window ends with the result "number" -1
		plugin.gotoMenuPage();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
		assertEquals(-1, shadowOf(main).getResultIntent().getIntExtra("number", 0));
	}

	@Test
	public void loginsForBankAndCommonAndTheSessionsEnd() throws Exception {
		NativePlugin plugin = openWebMenu();
		Fragment page = shown();
		UserLoginInfo.getInstances().setLoginStatus(true);
		// a login of its own: the page loads again after it
		plugin.loginForBank("{\"redirectURL\":\"\",\"ID\":\"normalLogin\"}");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(UserLoginInfo.getInstances().isLoginStatus());
		ShadowActivity.IntentForResult login = requested(LoginActivity.class, 8196);
		shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertEquals(1, shadowOf(webView(page)).getReloadInvocations());

		// a page behind the login: the login first, then that page of the bank server
		plugin.loginForBank("{\"redirectURL\":\"transfer/Transfer.do?method=form\",\"ID\":\"transfer\"}");
		shadowOf(Looper.getMainLooper()).idle();
		login = requested(LoginActivity.class, 8193);
		UserLoginInfo.getInstances().setLoginStatus(true);
		shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertTrue(loaded(page), loaded(page).startsWith(AppConfig.appBaseUrl + "transfer/Transfer.do?method=form&Platform=android"));
		// logged in: at once
		plugin.loginForBank("{\"redirectURL\":\"http://127.0.0.1/mbank/account.html\",\"ID\":\"account\"}");
		assertEquals("http://127.0.0.1/mbank/account.html", loaded(page));

		// the server's session has no customer: not logged in
		plugin.loginForCommon("{\"callback\":\"onCheck\"}");
		MainThread.until(() -> loaded(page).startsWith("javascript:onCheck("));
		assertTrue(loaded(page), loaded(page).contains("\"RspCode\":1"));

		plugin.sessionTimeOut();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("会话超时，请重新登录", ShadowToast.getTextOfLatestToast());
		assertFalse(UserLoginInfo.getInstances().isLoginStatus());
		assertTrue(main.getCurrentFragment() instanceof BranchHomeFragment);
	}

	@Test
	public void showCardInfoSelectLogsInListsTheCardsAndHandsTheChoiceToThePage() throws Exception {
		NativePlugin plugin = openWebMenu();
		Fragment page = shown();
		plugin.showCardInfoSelect("onCard");
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult login = requested(LoginActivity.class, 8195);
		UserLoginInfo.getInstances().setLoginStatus(true);
		shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);

		// this device's cards (qrpay.json) on the wheel
		MainThread.until(() -> ShadowDialog.getLatestDialog() instanceof WheelDialog);
		Dialog wheel = ShadowDialog.getLatestDialog();
		assertEquals("6228480012345678", ((WheelView) wheel.findViewById(R.id.wheel_dialog_wheel)).getSelectedItem());
		wheel.findViewById(R.id.wheel_dialog_ok).performClick();
		assertEquals("javascript:onCard('6228480012345678')", loaded(page));
	}

	@Test
	public void theScannerHandsItsTextToThePageAndCodesAreShown() throws Exception {
		NativePlugin plugin = openWebMenu();
		Fragment page = shown();
		plugin.startCaptureActForResult("onScan");
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult scan = requested(CaptureActivity.class, 8197);
		shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "https://pay.example/t?shop=Joe's"));
		assertEquals("javascript:onScan(\"https:\\/\\/pay.example\\/t?shop=Joe's\")", loaded(page));

		plugin.createBusinessCard("100200300");
		Intent card = startedActivity();
		assertEquals(ShowBarcodeActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("MOBILE\u001d0\u001d100200300", card.getStringExtra("content"));
		plugin.createErCode("100200300,Pay me");
		Intent code = startedActivity();
		assertEquals("MOBILE\u001d1\u001d100200300", code.getStringExtra("content"));
		assertEquals("Pay me", code.getStringExtra("explain"));
	}

	@Test
	public void theShakeAndTheQrHomeTakeThePlaceOfThePage() throws Exception {
		openWebMenu().ToYaoYiYao();
		assertTrue(shown() instanceof ShakeFragment);
		assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());

		// the QR home (the saved codes) takes the home page's place under the page, which shows
		// when the page made a code and closes
		UserLoginInfo.getInstances().setCustNo("100200300");
		NativePlugin plugin = openWebMenu();
		Fragment page = shown();
		plugin.goQRHome();
		assertEquals(AppHost.shows(main), page, shown());
		plugin.lishuiQrcodeSuccess();
		QrGalleryActivity gallery = (QrGalleryActivity) shown();
		MainThread.settle();
		assertEquals(2, ((GalleryFlow) gallery.getView().findViewById(R.id.qr_gallery_flow)).getAdapter().getCount());
		// the one page in sight
		ViewGroup container = (ViewGroup) main.findViewById(IdRes.fragments_contain);
		assertEquals(1, container.getChildCount());
		assertSame(gallery.getView(), container.getChildAt(0));
		main.showPage(1);
		assertSame(gallery, shown());
	}

	@Test
	public void showAddressBookHandsThePickedContactToThePage() throws Exception {
		ContactsActivityTest.phoneBook();
		shadowOf(host.app).grantPermissions(Manifest.permission.READ_CONTACTS);
		NativePlugin plugin = openWebMenu();
		Fragment page = shown();
		plugin.showAddressBook("setPayee");
		Intent intent = startedActivity();
		assertEquals(ContactsActivity.class.getName(), intent.getComponent().getClassName());
		ContactsActivity picker = (ContactsActivity) host.start(intent);
		ListView list = (ListView) picker.findViewById(R.id.contacts_list);
		MainThread.until(() -> list.getCount() == 6);
		// 张三, the fifth of the sorted book
		list.performItemClick(null, 4, 4);
		assertEquals("javascript:setPayee(\"张三\",\"13800001111\")", loaded(page));
	}

	@Test
	public void callsAskFirstOrDialAndThePopupCallsTheChosenFunction() throws Exception {
		NativePlugin plugin = openWebMenu();
		Fragment page = shown();
		plugin.callPhoneNum("95588");
		AlertDialog confirm = host.awaitDialog(1000);
		assertEquals("您确定拨打95588?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent call = startedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:95588", call.getDataString());
		plugin.useCall("95533");
		Intent dial = startedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:95533", dial.getDataString());

		plugin.showPopupWindow("[{\"name\":\"转账\",\"func\":\"toTransfer\"},{\"name\":\"明细\",\"func\":\"toDetail\"}]");
		shadowOf(Looper.getMainLooper()).idle();
		Dialog popup = ShadowDialog.getLatestDialog();
		ListView choices = (ListView) ((ViewGroup) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		choices.performItemClick(null, 0, 0);
		assertEquals("javascript:toTransfer()", loaded(page));
	}
}
