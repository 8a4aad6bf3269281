package com.brinevik.zjrc.mbank.android.android.fragment.base;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.callback.Callback;

/** A fragment host that is the Callback the app's BaseFragment takes its activity for, as MainActivity is. */
public class CallbackHost extends YTFragmentActivity implements Callback {

	@Override
	protected int getLayoutId() {
		return R.layout.content_frame;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initListeners() {
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void exitApp() {
	}
}
