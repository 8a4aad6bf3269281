package com.brinevik.zjrc.mbank.android.utils.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.plugin.CalendarPlugin;
import com.brinevik.zjrc.mbank.android.android.plugin.JsCallback;
import com.brinevik.zjrc.mbank.android.android.plugin.KeyboardPlugin;
import com.brinevik.zjrc.mbank.android.android.plugin.MsgClientJsImpl;
import com.brinevik.zjrc.mbank.android.android.plugin.NativePlugin;
import com.brinevik.zjrc.mbank.android.android.plugin.PullToRefreshPlugin;
import com.brinevik.zjrc.mbank.android.android.plugin.SessionTools;
import com.brinevik.zjrc.mbank.android.android.plugin.result.PluginResult;
import com.brinevik.zjrc.mbank.android.android.widget.shapeloading.LoadingView;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.json.JSONObject;

/**
 * The web page host: a title bar, the page in a pull-to-refresh view and a loading view. Its
 * arguments are the page's "URL" and "reload" (load the page past the WebView's cache). The page
 * reaches the app through the bridge objects, registered under their class names: NativePlugin,
 * MsgClientJsImpl, SessionTools, KeyboardPlugin, CalendarPlugin and PullToRefreshPlugin.
 */
public class WebViewFragment extends BaseFragment implements JsCallback, ResultCallback {

	WebView webView;
	LoadingView loadingView;
	TextView titleView;
	Button leftButton;
	Button rightButton;
	ImageView backIcon;
	/** The page functions of the title bar buttons; without one the left button goes back. */
	String leftFunc;
	String rightFunc;
	NativePlugin nativePlugin;
	KeyboardPlugin keyboardPlugin;
	WebViewManager manager;
	/** Reload the page when it is shown again (a page opened from it asked so). */
	private boolean showLoading;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_webview;
	}

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	@Override
	protected void initViews() {
		if (!firstCreate) {
			return;
		}
		titleView = (TextView) findView(R.id.head_title);
		leftButton = (Button) findView(R.id.head_left_btn);
		rightButton = (Button) findView(R.id.head_right_btn);
		backIcon = (ImageView) findView(R.id.multi_operator_icon);
		loadingView = (LoadingView) findView(R.id.web_loading);
		PullToRefreshWebView pullView = (PullToRefreshWebView) findView(R.id.web_refresh);
		webView = pullView.getRefreshableView();
		Activity host = getActivity();
		nativePlugin = new NativePlugin(host, webView, loadingView);
		nativePlugin.setTopBarSetListener(this);
		manager = new WebViewManager(host, webView, nativePlugin, new MsgClientJsImpl(host, webView));
		manager.setResultCallback(this);
		keyboardPlugin = new KeyboardPlugin(host, webView);
		manager.addJavascriptInterface(new SessionTools(webView, new AlertDialog.Builder(host), host), "SessionTools");
		manager.addJavascriptInterface(keyboardPlugin, "KeyboardPlugin");
		manager.addJavascriptInterface(new CalendarPlugin(host, webView), "CalendarPlugin");
		manager.addJavascriptInterface(new PullToRefreshPlugin(host, pullView), "PullToRefreshPlugin");
		if (getArguments().getBoolean("reload")) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
	}

	@Override
	protected void initData() {
		if (firstCreate) {
			manager.loadUrl(getArguments().getString("URL"));
		}
	}

	@Override
	protected void initListeners() {
		leftButton.setOnClickListener(new EmptyClickListener(this));
		backIcon.setOnClickListener(new EmptyClickListener(this));
		rightButton.setOnClickListener(new EmptyViewClickListener(this));
	}

	@Override
	public void reload() {
		webView.reload();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden && showLoading) {
			showLoading = false;
			reload();
		}
	}

	/** Back goes back in the page's own history first. */
	@Override
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	/** A title bar button: its page function, or back for the left one without a function. */
	void onTitleButton(boolean left) {
		String func = left ? leftFunc : rightFunc;
		if (!TextUtils.isEmpty(func)) {
			webView.loadUrl("javascript:" + func + "()");
		} else if (left) {
			nativePlugin.goBack();
		}
	}

	@Override
	public void setTitle(String title) {
		titleView.setText(title);
	}

	@Override
	public void setLeftButton(String name, boolean visible, String func) {
		leftFunc = func;
		leftButton.setText(name);
		leftButton.setVisibility(visible && !TextUtils.isEmpty(name) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setRightButton(String name, boolean visible, String func) {
		rightFunc = func;
		rightButton.setText(name);
		rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showMessage(String json) {
	}

	@Override
	public void onResult(String url, boolean closeType, String resultStr) {
	}

	@Override
	public void onError(String url, boolean closeType, String errorMsg) {
	}

	/** The loading view shows while the page loads. */
	@Override
	public void onResult(int key, String result) {
		loadingView.setVisibility(key == PAGE_STARTED ? View.VISIBLE : View.GONE);
	}

	/**
	 * Results of the screens the page opened: 8197 the scanned text to the page's scan function,
	 * 8193 the page saved before the login, 8195 the card choice again, 8196 the page again.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 8197 && data != null) {
			webView.loadUrl("javascript:" + nativePlugin.getmCallback() + "(" + JSONObject.quote(data.getStringExtra("result")) + ")");
		} else if (requestCode == 8193) {
			manager.loadUrl(DynamicMenuManager.getInstance(getActivity()).getSearchText());
		} else if (requestCode == 8195) {
			nativePlugin.showCardInfoSelect(nativePlugin.pendingValue);
		} else if (requestCode == 8196) {
			webView.reload();
		}
	}

	/**
	 * A result for this page (code = the WebView's hash): the password picker's settings
	 * (showPwdPicker) go to the keyboard plugin; otherwise the message is a call of a page
	 * function, e.g. the contact picked for showAddressBook.
	 */
	@Override
	public void onEvent(Object event) {
		if (event instanceof PluginResult && webView != null && ((PluginResult) event).code == webView.hashCode()) {
			PluginResult result = (PluginResult) event;
			if (result.enabled) {
				keyboardPlugin.dispatchJsCall(result.message);
			} else {
				webView.loadUrl("javascript:" + result.message);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (manager != null) {
			manager.release();
		}
		super.onDestroy();
	}
}
