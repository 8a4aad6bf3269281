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
import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.util.DrawableProvider;

/**
 * Base fragment; subclasses must supply a layout id through getLayoutId.
 */
public abstract class BaseFragment extends Fragment {
	static {
		// Runs once when the class is first loaded, before any instance exists.
		ELibrary.getLibrary().i1("MTAzNw==");
	}

	public abstract int getLayoutId();

	protected DrawableProvider presenter;

	/**
	 * Starts as null, before any view is created.
	 */
	protected View rootView = null;

	/**
	 * Starts as null, before the fragment is attached.
	 */
	protected YTFragmentActivity activity = null;

	public View findView(int id) {
		return null;
	}

	/**
	 * These hooks are empty, so a subclass overrides only the ones it needs.
	 */
	protected void initViews() {
	}

	protected void initData() {
	}

	protected void initListeners() {
	}

	@Override
	public void startActivity(Intent intent) {
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
	}

	/**
	 * By default returns false, so the key is left unhandled.
	 */
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean openPage(Class<?> clazz, Bundle bundle) {
		return false;
	}

	/**
	 * Caching is on unless a subclass turns it off.
	 */
	protected boolean cacheEnabled = true;

	public void reload() {
	}

	public void onEvent(Object event) {
	}

	@Override
	public void onAttach(Activity activity) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroyView() {
	}

	@Override
	public void onDestroy() {
	}
}
