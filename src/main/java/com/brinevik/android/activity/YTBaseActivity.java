/*
 * Base for plain activities. onCreate registers the activity in ActivityStack, sets the layout
 * from getLayoutId, then calls initViews, initData and initListeners in that order, and last
 * registers with EventBus. onDestroy undoes all three. The title, icon and swipe-back hooks
 * default to null or false.
 */
package com.brinevik.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.edog.ELibrary;
import com.brinevik.util.DrawableProvider;

import de.greenrobot.event.EventBus;

public abstract class YTBaseActivity extends Activity {
	private long lastTime;

	static {
		ELibrary.getLibrary().i1("MTAzNA==");
	}

	protected DrawableProvider presenter;

	public Activity hostActivity;

	/**
	 * Passed to setContentView before any init hook runs, so initViews can already look up views.
	 */
	protected abstract int getLayoutId();

	protected String getTitle(int action) {
		return null;
	}

	public BitmapDrawable getIcon(int action) {
		return null;
	}

	protected abstract void initViews();

	protected abstract void initData();

	protected abstract void initListeners();

	public boolean isSwipeBackEnabled() {
		return false;
	}

	/**
	 * Gives EventBus registration a subscriber method named onEvent; subclasses override it or add
	 * typed onEvent methods.
	 */
	public void onEvent(Object event) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostActivity = this;
		presenter = new DrawableProvider(this);
		ActivityStack.getInstance().push(this);
		setContentView(getLayoutId());
		initViews();
		initData();
		initListeners();
		// Registration comes after the init hooks, so events are only delivered once views and
		// data are set up.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		// Removes the activity from the list directly, because ActivityStack.removeActivity would
		// also call finish again.
		ActivityStack.getInstance().activities.remove(this);
		presenter.clear();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}
}
