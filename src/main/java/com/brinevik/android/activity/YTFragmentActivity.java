package com.brinevik.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.edog.ELibrary;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.res.IdRes;
import com.brinevik.util.DrawableProvider;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Fragment host whose subclasses must supply a layout id, initViews and initListeners.
 *
 * The layout holds the container IdRes.fragments_contain. Two levels of pages live in it:
 * root pages (fragments, by index, e.g. tabs), of which one is shown and the others are hidden,
 * and pages opened on top of them (showFragment, hideFragment), each one back-stack entry, whose
 * ids are kept in fragmentIdStack and which Back closes again.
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

	/** The pages opened on top, in the order of fragmentIdStack. */
	private final LinkedList<BaseFragment> pageStack = new LinkedList<BaseFragment>();

	/** Root pages replaced under an opened page, which brings them back when it closes. */
	private final List<BaseFragment> replacedRoots = new ArrayList<BaseFragment>();

	/** Index in fragments of the root page shown, -1 before one is shown. */
	private int currentIndex = -1;

	private boolean stateSaved;

	/**
	 * Puts a root page into fragments at index; with clearStack the pages opened on top close.
	 * restoreFragments shows the default one.
	 */
	public void addFragmentAt(int index, BaseFragment fragment, boolean clearStack) {
		if (clearStack) {
			clearStack();
		}
		fragments.add(index, fragment);
		if (currentIndex >= index) {
			currentIndex++;
		}
	}

	/**
	 * Replaces the root page at index; with isSwitch the new one is shown.
	 */
	public void replaceFragmentAt(int index, BaseFragment fragment, boolean clearStack, boolean isSwitch) {
		if (clearStack) {
			clearStack();
		}
		BaseFragment old = fragments.set(index, fragment);
		if (old != null && old != fragment && old.getFragmentManager() != null) {
			commit(getSupportFragmentManager().beginTransaction().remove(old));
		}
		if (old != null && old != fragment && !pageStack.isEmpty()) {
			replacedRoots.add(old);
		}
		if (isSwitch || index == currentIndex) {
			showRoot(index);
		}
	}

	public void addFragment(BaseFragment fragment) {
		addFragmentAt(fragments.size(), fragment, false);
	}

	public void addFragment(BaseFragment fragment, boolean clearStack) {
		addFragmentAt(fragments.size(), fragment, clearStack);
	}

	/**
	 * Opens fragment on top of the current page, which is taken out of the container (its view
	 * is made again when Back returns to it).
	 */
	public void showFragment(BaseFragment fragment, boolean clearStack) {
		openPage(fragment, clearStack, false);
	}

	/**
	 * Shows fragment as a root page: an unknown one takes the place of the root page shown
	 * (isSwitch false) or joins fragments (isSwitch true); the other root pages are hidden.
	 */
	public void switchFragment(BaseFragment fragment, boolean clearStack, boolean isSwitch) {
		if (clearStack) {
			clearStack();
		}
		int index = fragments.indexOf(fragment);
		if (index < 0) {
			if (!isSwitch && currentIndex >= 0) {
				replaceFragmentAt(currentIndex, fragment, false, true);
				return;
			}
			fragments.add(fragment);
			index = fragments.size() - 1;
		}
		showRoot(index);
	}

	public void switchFragment(BaseFragment fragment, boolean clearStack) {
		switchFragment(fragment, clearStack, false);
	}

	protected abstract int getLayoutId();

	/**
	 * Closes removeFragment: a page opened on top closes with the pages above it, a root page
	 * leaves fragments.
	 */
	public void removeFragment(BaseFragment removeFragment) {
		int depth = pageStack.indexOf(removeFragment);
		if (depth >= 0) {
			popTo(depth);
			return;
		}
		int index = fragments.indexOf(removeFragment);
		if (index >= 0) {
			fragments.remove(index);
			if (removeFragment.getFragmentManager() != null) {
				commit(getSupportFragmentManager().beginTransaction().remove(removeFragment));
			}
			if (index == currentIndex) {
				currentIndex = -1;
				restoreFragments();
			} else if (index < currentIndex) {
				currentIndex--;
			}
		}
	}

	/**
	 * Opens fragment on top of the current page, which stays in the container, hidden, with its
	 * view and state.
	 */
	public void hideFragment(BaseFragment fragment, boolean clearStack) {
		openPage(fragment, clearStack, true);
	}

	protected abstract void initViews();

	protected abstract void initListeners();

	/**
	 * The fragment at index 0 is the default unless a subclass overrides this.
	 */
	public int getDefaultIndex() {
		return 0;
	}

	/** Shows the default root page when none is shown yet. */
	public void restoreFragments() {
		if (currentIndex < 0 && getDefaultIndex() >= 0 && getDefaultIndex() < fragments.size()) {
			showRoot(getDefaultIndex());
		}
	}

	/** Reloads every root page that is in the container. */
	public void refreshFragments() {
		for (BaseFragment fragment : fragments) {
			if (fragment.isAdded()) {
				fragment.reload();
			}
		}
	}

	/** Called after the shown page changed; subclasses mark it (e.g. the selected tab). */
	protected void syncFragmentState() {
	}

	/** The page shown: the top opened page, else the root page shown. */
	public Fragment getCurrentFragment() {
		if (!pageStack.isEmpty()) {
			return pageStack.getLast();
		}
		return currentIndex >= 0 && currentIndex < fragments.size() ? fragments.get(currentIndex) : null;
	}

	public void onEvent(Object event) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new DrawableProvider(this);
		ActivityStack.getInstance().push(this);
		setContentView(getLayoutId());
		getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));
		initViews();
		initListeners();
		restoreFragments();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		ActivityStack.getInstance().activities.remove(this);
		presenter.clear();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		stateSaved = true;
	}

	/**
	 * Back goes first to the current page's handleKeyDown, then closes the top opened page, and
	 * finishes the activity on a root page.
	 */
	@Override
	public void onBackPressed() {
		Fragment current = getCurrentFragment();
		if (current instanceof BaseFragment && ((BaseFragment) current).handleKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
			return;
		}
		if (!pageStack.isEmpty()) {
			popTo(pageStack.size() - 1);
			return;
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void openPage(BaseFragment fragment, boolean clearStack, boolean keepCurrent) {
		if (clearStack) {
			clearStack();
		}
		Fragment current = getCurrentFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (current != null && current.getFragmentManager() != null) {
			if (keepCurrent) {
				ft.hide(current);
			} else {
				ft.remove(current);
			}
		}
		ft.add(IdRes.fragments_contain, fragment);
		ft.addToBackStack(null);
		fragmentIdStack.add(commit(ft));
		pageStack.add(fragment);
	}

	private void showRoot(int index) {
		BaseFragment fragment = fragments.get(index);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		for (BaseFragment other : fragments) {
			if (other != fragment && other.getFragmentManager() != null) {
				ft.hide(other);
			}
		}
		// getFragmentManager() is set as soon as a transaction adds the fragment, before it runs.
		if (fragment.getFragmentManager() != null) {
			ft.show(fragment);
		} else {
			ft.add(IdRes.fragments_contain, fragment);
		}
		// under the pages opened on top until they close
		if (!pageStack.isEmpty()) {
			ft.hide(fragment);
		}
		commit(ft);
		currentIndex = index;
		syncFragmentState();
	}

	/** Closes the opened pages from depth (0 = the first) up. */
	private void popTo(int depth) {
		int id = fragmentIdStack.get(depth);
		while (fragmentIdStack.size() > depth) {
			fragmentIdStack.removeLast();
			pageStack.removeLast();
		}
		getSupportFragmentManager().popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		if (depth == 0 && currentIndex >= 0) {
			// the pop brings back the root page the first opened page took out or hid: the one selected now is shown
			getSupportFragmentManager().executePendingTransactions();
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			for (BaseFragment old : replacedRoots) {
				if (old.isAdded()) {
					ft.remove(old);
				}
			}
			replacedRoots.clear();
			for (BaseFragment other : fragments) {
				if (other != fragments.get(currentIndex) && other.isAdded()) {
					ft.hide(other);
				}
			}
			commit(ft.show(fragments.get(currentIndex)));
		}
	}

	private void clearStack() {
		if (!fragmentIdStack.isEmpty()) {
			popTo(0);
		}
	}

	private int commit(FragmentTransaction ft) {
		return stateSaved ? ft.commitAllowingStateLoss() : ft.commit();
	}
}
