package com.brinevik.zjrc.mbank.android.utils.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import bankserver.BankServer;
import bankserver.areas.Login;

import com.brinevik.android.view.keyboard.YTSafeEditText;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.android.activity.MainActivity;
import com.brinevik.zjrc.mbank.android.android.activity.MainThread;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.plugin.MsgClientJsImpl;
import com.brinevik.zjrc.mbank.android.android.plugin.NativePlugin;
import com.brinevik.zjrc.mbank.android.android.plugin.PullToRefreshPlugin;
import com.brinevik.zjrc.mbank.android.android.plugin.SessionTools;
import com.brinevik.zjrc.mbank.android.consts.CryptoConfig;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

/**
 * A web page in its host (WebViewActivity with a WebViewFragment) calling the app through the
 * bridge objects registered on its WebView, and what the app shows and loads back into the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class WebPageBridgeTest {

	private WebViewActivity host;
	private WebViewFragment page;

	@Before
	public void openPage() throws Exception {
		MainThread.settle();
		BankServer.shared().pointApp();
		UserLoginInfo.getInstances().clean();
		Intent intent = new Intent().putExtra("URL", BankServer.shared().getBaseUrl() + "/mbank/index.html");
		host = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		page = (WebViewFragment) host.getCurrentFragment();
	}

	/** The bridge object a page reaches under this name. */
	private Object bridge(String name) {
		return shadowOf(page.webView).getJavascriptInterface(name);
	}

	private NativePlugin nativePlugin() {
		return (NativePlugin) bridge("NativePlugin");
	}

	private MsgClientJsImpl msgClient() {
		return (MsgClientJsImpl) bridge("MsgClientJsImpl");
	}

	private String loaded() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(page.webView).getLastLoadedUrl();
	}

	/** Waits for a call of the page's function (an answer of the server, a countdown). */
	private String awaitCall(String function) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			String url = loaded();
			if (url != null && url.startsWith("javascript:" + function + "(")) {
				return url;
			}
			Thread.sleep(5);
		}
		throw new AssertionError("no call of " + function + "; last url " + loaded());
	}

	/** The text argument of javascript:f('text'). */
	private static String argument(String url) {
		return url.substring(url.indexOf("('") + 2, url.lastIndexOf("')"));
	}

	@Test
	public void theHostLoadsThePageWithItsBridgesLoadingViewAndTelLinks() {
		assertTrue(loaded().endsWith("/mbank/index.html"));
		for (String name : new String[] { "NativePlugin", "MsgClientJsImpl", "SessionTools", "KeyboardPlugin",
				"CalendarPlugin", "PullToRefreshPlugin" }) {
			assertEquals(name, bridge(name).getClass().getSimpleName());
		}
		View loading = host.findViewById(R.id.web_loading);
		WebView webView = page.webView;
		shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://127.0.0.1/mbank/a.html", null);
		assertEquals(View.VISIBLE, loading.getVisibility());
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1/mbank/a.html");
		assertEquals(View.GONE, loading.getVisibility());

		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:95533"));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定拨打95533?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:95533", call.getDataString());
	}

	@Test
	public void updataTitleInfoSetsTheTitleBarWhoseButtonsCallThePage() {
		nativePlugin().updataTitleInfo("{\"title\":\"转账\",\"leftButton\":{\"exist\":true,\"name\":\"返回\",\"func\":\"leave\"},"
				+ "\"rightButton\":{\"exist\":true,\"name\":\"完成\",\"func\":\"finishForm\"}}");
		assertEquals("转账", ((TextView) host.findViewById(R.id.head_title)).getText().toString());
		View backIcon = host.findViewById(R.id.multi_operator_icon);
		TextView right = (TextView) host.findViewById(R.id.head_right_btn);
		assertEquals(View.VISIBLE, backIcon.getVisibility());
		assertEquals(View.GONE, host.findViewById(R.id.head_left_btn).getVisibility());
		assertEquals(View.VISIBLE, right.getVisibility());
		assertEquals("完成", right.getText().toString());

		right.performClick();
		assertEquals("javascript:finishForm()", loaded());
		backIcon.performClick();
		assertEquals("javascript:leave()", loaded());

		// a named left button takes the icon's place; a button without "exist" goes
		nativePlugin().updataTitleInfo("{\"title\":\"\",\"leftButton\":{\"exist\":true,\"name\":\"关闭\",\"func\":\"close\"},"
				+ "\"rightButton\":{\"exist\":false}}");
		assertEquals(View.GONE, backIcon.getVisibility());
		assertEquals("关闭", ((TextView) host.findViewById(R.id.head_left_btn)).getText().toString());
		assertEquals(View.GONE, right.getVisibility());
		nativePlugin().updataTitleInfo("{\"leftButton\":{\"exist\":false}}");
		assertEquals("无标题", ((TextView) host.findViewById(R.id.head_title)).getText().toString());
		assertEquals(View.GONE, backIcon.getVisibility());
	}

	@Test
	public void alertsShowTheMessageAndTheirButtonsCallThePageFunctions() {
		msgClient().setAlertInfo("{\"title\":\"确认\",\"msg\":\"确定转账吗？\",\"ok_btn\":true,\"ok_text\":\"转账\","
				+ "\"cancle_text\":\"\",\"ok_func\":\"doTransfer\",\"cancle_func\":\"stay\"}");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("确定转账吗？", shadowOf(alert).getMessage().toString());
		assertEquals("取消", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("javascript:doTransfer()", loaded());

		// the page closes an alert it opened
		msgClient().alertinfo("已提交", "afterNotice");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		msgClient().closeAlertPanel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(notice.isShowing());

		nativePlugin().alertinfo("{\"title\":\"提示\",\"msg\":\"放弃填写？\",\"two_btn\":true,\"ok_text\":\"放弃\","
				+ "\"cancel_text\":\"继续\",\"ok_func\":\"giveUp\",\"cancel_func\":\"goOn\"}");
		AlertDialog twoButtons = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("放弃填写？", shadowOf(twoButtons).getMessage().toString());
		twoButtons.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals("javascript:goOn()", loaded());
	}

	@Test
	public void postHandsTheServerAnswerToSuccessAndAFailureToFailure() throws Exception {
		nativePlugin().post("{\"url\":\"mbank/query.do\",\"params\":{\"acct\":\"6222001\",\"amt\":\"120.50\"},"
				+ "\"success\":\"showResult\",\"failure\":\"showError\"}");
		JSONObject answer = new JSONObject(argument(awaitCall("showResult")));
		assertEquals("0", answer.getString("RspCode"));
		assertEquals("6222001", answer.getJSONObject("params").getString("acct"));
		assertEquals(2, answer.getInt("count"));

		nativePlugin().post("{\"url\":\"mbank/unknown.do\",\"params\":{},\"success\":\"showResult\",\"failure\":\"showError\"}");
		assertTrue(argument(awaitCall("showError")).contains("no endpoint"));
	}

	@Test
	public void postCacheAnswersFromTheCacheUnlessAnUpdateIsAsked() throws Exception {
		String request = "{\"key\":\"rates\",\"needUpdate\":%s,\"options\":{\"url\":\"mbank/query.do\","
				+ "\"params\":{\"kind\":\"rate\"},\"success\":\"%s\",\"failure\":\"showError\"}}";
		nativePlugin().postCache(String.format(request, "false", "first"));
		int calls = new JSONObject(argument(awaitCall("first"))).getInt("calls");
		nativePlugin().postCache(String.format(request, "false", "second"));
		assertEquals(calls, new JSONObject(argument(awaitCall("second"))).getInt("calls"));
		nativePlugin().postCache(String.format(request, "true", "third"));
		assertEquals(calls + 1, new JSONObject(argument(awaitCall("third"))).getInt("calls"));
	}

	@Test
	public void sessionInfoIsEmptyUntilTheLoginAndThenTheUsers() throws Exception {
		nativePlugin().getSessionInfo("onSession");
		assertEquals("javascript:onSession('')", loaded());

		logIn();
		nativePlugin().getSessionInfo("onSession");
		JSONObject user = new JSONObject(argument(loaded()));
		assertEquals("张三", user.getString("CUST_NAME"));
		assertEquals("13800001234", user.getString("MOBILE_NO"));

		SessionTools sessionTools = (SessionTools) bridge("SessionTools");
		assertEquals("zhangsan", sessionTools.getUserLoginID());
		sessionTools.requestSessionWebKit("setSession");
		String script = loaded();
		assertTrue(script, script.startsWith("javascript:setSession(\"{") && script.contains("13800001234"));
	}

	/** Logs in as zhangsan (device bound) through the app's login page. */
	private static void logIn() throws Exception {
		Login.lastCaptcha = null;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Login.bind("zhangsan", CryptoConfig.userId);
		MainThread.until(() -> Login.lastCaptcha != null);
		((EditText) login.findViewById(R.id.login_account)).setText("zhangsan");
		((YTSafeEditText) login.findViewById(R.id.login_password)).inputKey("135790", 6);
		((YTSafeEditText) login.findViewById(R.id.login_captcha)).inputKey(Login.lastCaptcha, 4);
		login.findViewById(R.id.login_button).performClick();
		MainThread.until(login::isFinishing);
	}

	@Test
	public void loginForCommonAsksTheServerForTheCustomerAndLogOutEndsTheLogin() throws Exception {
		nativePlugin().loginForCommon("{\"callback\":\"onCheck\"}");
		assertEquals(1, new JSONObject(awaitCall("onCheck").replaceAll("^javascript:onCheck\\((.*)\\)$", "$1")).getInt("RspCode"));

		logIn();
		nativePlugin().loginForCommon("{\"callback\":\"onLogin\"}");
		JSONObject customer = new JSONObject(awaitCall("onLogin").replaceAll("^javascript:onLogin\\((.*)\\)$", "$1"));
		assertEquals(0, customer.getInt("RspCode"));
		assertEquals("330100000001", customer.getString("CUS_NO"));
		assertEquals("13800001234", customer.getString("MOBILE_NO"));

		msgClient().logOut();
		long end = System.currentTimeMillis() + 10000;
		while (UserLoginInfo.getInstances().isLoginStatus() && System.currentTimeMillis() < end) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(UserLoginInfo.getInstances().isLoginStatus());
		assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		UserLoginInfo.getInstances().setLoginStatus(true);
		nativePlugin().loginForCommon("{\"callback\":\"afterLogout\"}");
		assertEquals(1, new JSONObject(awaitCall("afterLogout").replaceAll("^javascript:afterLogout\\((.*)\\)$", "$1")).getInt("RspCode"));
	}

	@Test
	public void gotoNextFragmentOpensThePageOnTopAndBackReloadsTheFirst() {
		nativePlugin().gotoNextFragment("http://127.0.0.1/mbank/detail.html", 1);
		shadowOf(Looper.getMainLooper()).idle();
		WebViewFragment next = (WebViewFragment) host.getCurrentFragment();
		assertNotSame(page, next);
		assertEquals("http://127.0.0.1/mbank/detail.html", shadowOf(next.webView).getLastLoadedUrl());
		assertTrue(page.isHidden());
		// the page on top changes its own title bar
		((NativePlugin) shadowOf(next.webView).getJavascriptInterface("NativePlugin"))
				.updataTitleInfo("{\"leftButton\":{\"exist\":false}}");
		assertEquals(View.GONE, next.getView().findViewById(R.id.multi_operator_icon).getVisibility());
		assertEquals(View.VISIBLE, page.getView().findViewById(R.id.multi_operator_icon).getVisibility());

		host.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isVisible());
		assertEquals(1, shadowOf(page.webView).getReloadInvocations());

		nativePlugin().goBack();
		assertTrue(host.isFinishing());
	}

	@Test
	public void waitPanelsShowAndCloseAndTheCountdownCallsThePage() throws Exception {
		View loading = host.findViewById(R.id.web_loading);
		nativePlugin().showWaitPanel();
		assertEquals(View.VISIBLE, loading.getVisibility());
		nativePlugin().hideWaitPanel();
		assertEquals(View.GONE, loading.getVisibility());

		msgClient().showWaitPanel("正在提交");
		shadowOf(Looper.getMainLooper()).idle();
		Dialog panel = ShadowDialog.getLatestDialog();
		assertTrue(panel.isShowing());
		msgClient().closeWaitPanel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(panel.isShowing());

		msgClient().showWaitPanelCallBack("{\"time\":0,\"message\":\"请稍候\",\"callBack\":\"afterWait\"}");
		assertEquals("javascript:afterWait()", awaitCall("afterWait"));
		assertFalse(panel.isShowing());
	}

	@Test
	public void showPopupWindowListsTheChoicesAndTheChosenOneCallsItsFunction() {
		nativePlugin().showPopupWindow("[{\"name\":\"转账\",\"func\":\"toTransfer\"},{\"name\":\"明细\",\"func\":\"toDetail\"}]");
		shadowOf(Looper.getMainLooper()).idle();
		Dialog popup = ShadowDialog.getLatestDialog();
		ListView list = (ListView) ((ViewGroup) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals("明细", list.getAdapter().getItem(1).toString());
		list.performItemClick(null, 1, 1);
		assertFalse(popup.isShowing());
		assertEquals("javascript:toDetail()", loaded());
	}

	@Test
	public void encryptedDataReadsBackWithTheKeysItWasMadeFor() throws Exception {
		nativePlugin().encryptTransData("{\"oldReq\":\"acct=6222001\",\"callback\":\"sealed\"}");
		String sealed = argument(loaded());
		assertFalse(sealed.contains("6222001"));
		nativePlugin().encryptMsg("{\"data\":\"" + sealed + "," + sealed + "\",\"callback\":\"opened\"}");
		assertEquals("javascript:opened('acct=6222001,acct=6222001')", loaded());

		// encryptData is for the server: RSA with its certificate, read back with its key
		nativePlugin().encryptData("{\"pwd\":\"123456\",\"callback\":\"forServer\"}");
		String pem = new String(Files.readAllBytes(Paths.get("stubs/server/data/server_key.pem")), "UTF-8");
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
				Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]*-----", "")))));
		String plain = new String(rsa.doFinal(Base64.getMimeDecoder().decode(argument(loaded()))), "UTF-8");
		assertEquals("{\"pwd\":\"123456\",\"callback\":\"forServer\"}", plain);
	}

	@Test
	public void decryptedTextWithAQuoteReachesThePageAsOneString() {
		nativePlugin().encryptTransData("{\"oldReq\":\"memo=Tom's rent\",\"callback\":\"sealed\"}");
		nativePlugin().encryptMsg("{\"data\":\"" + argument(loaded()) + "\",\"callback\":\"opened\"}");
		assertEquals("javascript:opened('memo=Tom\\'s rent')", loaded());
	}

	@Test
	public void pullingThePageCallsItsRefreshFunctionOnceThePageAsksForIt() {
		PullToRefreshPlugin pull = (PullToRefreshPlugin) bridge("PullToRefreshPlugin");
		pull.setPullAvailable(false);
		pullDown();
		assertTrue(loaded().endsWith("/mbank/index.html"));

		pull.setPullRefresh("reloadList");
		pullDown();
		assertEquals("javascript:reloadList()", loaded());
		// no second refresh before the page says the first is complete
		page.webView.loadUrl("about:blank");
		pullDown();
		assertEquals("about:blank", loaded());
		pull.refreshComplete();
		pullDown();
		assertEquals("javascript:reloadList()", loaded());
	}

	private void pullDown() {
		View view = host.findViewById(R.id.web_refresh);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 2000, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 2000, 0));
	}
}
