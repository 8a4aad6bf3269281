/*
 * Hosts a TextActionActivity page in the content_frame layout and handles Back itself at the
 * lowest default index. Every other key, and Back above that index, goes to YTFragmentActivity.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.KeyEvent;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.fragment.base.TextActionActivity;

public class PersonalSetActivity extends YTFragmentActivity {

	public static final String TAG = PersonalSetActivity.class.getSimpleName();

	@Override
	protected int getLayoutId() {
		 return R.layout.content_frame;
	}

	@Override
	protected void initViews() {
		addFragment(new TextActionActivity(), false);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back closes the whole screen only while getDefaultIndex() is zero or below; at a higher
		// index the base class gets the key.
		if (getDefaultIndex() <= 0) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				handled = true;
			}
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;

	}
}
