/*
 * Base for pages hosted in a YTFragmentActivity. onAttach keeps the host when it is one, and
 * onCreate makes the DrawableProvider and registers with EventBus. onCreateView inflates or reuses
 * the cached root view, then onActivityCreated runs initViews, initData and initListeners in that
 * order. onDestroy unregisters and clears the provider. The host calls handleKeyDown on Back and
 * reload to refresh, and openPage asks the host to open another page on top.
 */
package com.brinevik.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.brinevik.log.Logger;
import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.util.DrawableProvider;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment {
	static {
		ELibrary.getLibrary().i1("MTAzNw==");
	}

	public abstract int getLayoutId();

	protected DrawableProvider presenter;

	protected View rootView = null;

	protected YTFragmentActivity activity = null;

	/**
	 * True when the last onCreateView inflated a new root view, false when it reused the cached
	 * one.
	 */
	protected boolean firstCreate;

	/**
	 * Returns null until onCreateView has set rootView.
	 */
	public View findView(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	protected void initViews() {
	}

	protected void initData() {
	}

	protected void initListeners() {
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	/**
	 * Returning true consumes Back, so the host then neither closes an opened page nor finishes.
	 */
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Opens a page of the given BaseFragment class with the bundle as its arguments, on top of this
	 * one; false when the class cannot be made.
	 */
	public boolean openPage(Class<?> clazz, Bundle bundle) {
		try {
			// Needs an accessible no-argument constructor. A failed creation, a class that is not
			// a BaseFragment (ClassCastException) or a null activity from a non-YTFragmentActivity
			// host all land in the catch and give false.
			BaseFragment page = (BaseFragment) clazz.newInstance();
			page.setArguments(bundle);
			// clearStack false keeps the pages already open beneath the new one.
			activity.showFragment(page, false);
			return true;
		} catch (Exception e) {
			Logger.logError("BaseFragment", "openPage " + clazz, e);
			return false;
		}
	}

	/**
	 * With false, every onCreateView inflates afresh and firstCreate is always true.
	 */
	protected boolean cacheEnabled = true;

	/** Loads the page's data again. */
	public void reload() {
		// The host's refreshFragments calls this for each root page that is added; only initData
		// runs again, not initViews or initListeners.
		initData();
	}

	public void onEvent(Object event) {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// For any other host, activity stays null, and openPage then fails and returns false.
		if (activity instanceof YTFragmentActivity) {
			this.activity = (YTFragmentActivity) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onAttach has already run, so getActivity is set here.
		presenter = new DrawableProvider(getActivity());
		EventBus.getDefault().register(this);
	}

	/**
	 * Inflates getLayoutId() once and keeps the view while cacheEnabled is on.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null || !cacheEnabled) {
			rootView = inflater.inflate(getLayoutId(), container, false);
			firstCreate = true;
		} else {
			firstCreate = false;
			// A View can have only one parent, so the cached view is detached from its last
			// container; adding it to the new one would otherwise throw.
			if (rootView.getParent() != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after every onCreateView, including when the cached view was reused, so these hooks
		// repeat each time the view is recreated; firstCreate tells the two cases apart.
		initViews();
		initData();
		initListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		if (presenter != null) {
			presenter.clear();
		}
		super.onDestroy();
	}
}
