package com.brinevik.zjrc.mbank.android.utils.webview;

import android.app.Activity;
import android.content.Intent;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.zjrc.mbank.android.R;

/**
 * A screen of its own for a web page (a WebViewFragment), for hosts that cannot stack pages.
 */
public class WebViewActivity extends YTFragmentActivity {

	public static void start(Activity activity, String url) {
		activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", url));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.content_frame;
	}

	@Override
	protected void initViews() {
		WebViewFragment page = new WebViewFragment();
		page.setArguments(getIntent().getExtras());
		addFragment(page);
	}

	@Override
	protected void initListeners() {
	}
}
