package com.brinevik.zjrc.mbank.android.utils.action;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.merchant.MerchantSearchPage;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;
import com.brinevik.zjrc.mbank.android.utils.webview.WebViewFragment;

/**
 * Opens the page of a menu that the user tapped (the home page, the menu lists) or that a web page
 * asked for (NativePlugin.gotoNativeMenu, gotoQRPage):
 * <ul>
 * <li>IS_IN_REPAIR "1": only a message that it is being repaired;</li>
 * <li>IS_NEED_LOGIN "1" while logged out: the login first (request 8193), the menu kept as the
 * selected one;</li>
 * <li>IS_NATIVE "2": a native page whose class the menu URL names, relative to the app's package
 * (e.g. "finance.loan.calculator.LoanCalculatorFragment") or in full;</li>
 * <li>IS_NATIVE "3": the merchant page, with the menu URL as its argument "URL";</li>
 * <li>otherwise a web page (WebViewFragment) with the menu URL below AppConfig.appBaseUrl as "URL".</li>
 * </ul>
 */
public class DynamicMenuPresenter {

	static final String APP_PACKAGE = "com.brinevik.zjrc.mbank.android.android.";
	/** The web page host. */
	static final String WEB_PAGE = WebViewFragment.class.getName();
	/** The merchant page. */
	static final String MERCHANT_PAGE = MerchantSearchPage.class.getName();

	private final YTFragmentActivity activity;
	private final BaseFragment fragment;

	public DynamicMenuPresenter(YTFragmentActivity activity, BaseFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}

	public void openMenu(DynamicMenuVo vo) {
		if ("1".equals(vo.getIS_IN_REPAIR())) {
			Toast.makeText(activity, activity.getString(R.string.menu_in_repair, vo.getMenuName()), Toast.LENGTH_LONG).show();
			return;
		}
		if ("1".equals(vo.getIsNeedLogin()) && !UserLoginInfo.getInstances().isLoginStatus()) {
			DynamicMenuManager.getInstance(activity).setSelectedMenu(vo);
			fragment.startActivityForResult(new Intent(activity, LoginActivity.class), 8193);
			return;
		}
		DynamicMenuManager.getInstance(activity).setCurrentMenu(vo);
		Bundle args = new Bundle();
		if ("2".equals(vo.getIsNative())) {
			open(vo.getMenuUrl(), args);
		} else if ("3".equals(vo.getIsNative())) {
			args.putString("URL", vo.getMenuUrl());
			open(MERCHANT_PAGE, args);
		} else {
			args.putString("URL", webUrl(vo.getMenuUrl()));
			open(WEB_PAGE, args);
		}
	}

	/** A web menu's page: its URL below the mobile bank server, @time the time now. */
	static String webUrl(String menuUrl) {
		if (menuUrl.startsWith("http")) {
			return menuUrl;
		}
		StringBuffer url = new StringBuffer(AppConfig.appBaseUrl)
				.append(menuUrl.replace("@time", String.valueOf(System.currentTimeMillis())));
		UrlConfig.appendPlatformParams(url);
		return url.toString();
	}

	/** Opens the page of that class (a BaseFragment) on top of the fragment's, with args. */
	protected void open(String pageClass, Bundle args) {
		try {
			fragment.openPage(Class.forName(pageClass.startsWith("com.") ? pageClass : APP_PACKAGE + pageClass), args);
		} catch (ClassNotFoundException e) {
			Logger.logError("DynamicMenuPresenter", "no page " + pageClass, e);
		}
	}
}
