package com.brinevik.zjrc.mbank.android.utils.action;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

/**
 * Opens the page of a menu that the user tapped (HomeMenuBase.onItemClick).
 */
public class DynamicMenuPresenter {

	private final YTFragmentActivity activity;
	private final BaseFragment fragment;

	public DynamicMenuPresenter(YTFragmentActivity activity, BaseFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}

	/**
	 * Opening a menu (a web page in WebViewFragment, a native page, the login first) is the home
	 * page's issue 6 and needs the web page host of issue 5; until then a tap opens nothing.
	 */
	public void openMenu(DynamicMenuVo vo) {
	}
}
