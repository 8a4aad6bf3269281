package com.brinevik.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.edog.ELibrary;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.util.DrawableProvider;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Fragment host whose subclasses must supply a layout id, initViews and initListeners.
 */
public abstract class YTFragmentActivity extends FragmentActivity {
	static {
		// Runs once when the class is first loaded, before any instance exists.
		ELibrary.getLibrary().i1("MTAzNQ==");
	}

	protected DrawableProvider presenter;

	/**
	 * Created empty with each activity, so the list is never null but can be empty.
	 */
	protected List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	/**
	 * Separate from the fragments list and private, so subclasses cannot change its order
	 * directly.
	 */
	private LinkedList<Integer> fragmentIdStack = new LinkedList<Integer>();

	private boolean stateSaved;

	public void addFragmentAt(int index, BaseFragment fragment, boolean clearStack) {
	}

	public void replaceFragmentAt(int index, BaseFragment fragment, boolean clearStack, boolean isSwitch) {
	}

	public void addFragment(BaseFragment fragment) {
	}

	public void showFragment(BaseFragment fragment, boolean clearStack) {
	}

	public void switchFragment(BaseFragment fragment, boolean clearStack, boolean isSwitch) {
	}

	protected abstract int getLayoutId();

	public void removeFragment(BaseFragment removeFragment) {
	}

	public void hideFragment(BaseFragment fragment, boolean clearStack) {
	}

	protected abstract void initViews();

	protected abstract void initListeners();

	/**
	 * The fragment at index 0 is the default unless a subclass overrides this.
	 */
	public int getDefaultIndex() {
		return 0;
	}

	public void restoreFragments() {
	}

	public void refreshFragments() {
	}

	protected void syncFragmentState() {
	}

	public Fragment getCurrentFragment() {
		return null;
	}

	public void onEvent(Object event) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}

	@Override
	protected void onDestroy() {
	}

	@Override
	protected void onStop() {
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
