package com.brinevik.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.res.IdRes;
import com.brinevik.zjrc.mbank.android.R;

/** The fragment stack of YTFragmentActivity: root pages, pages opened on top, Back. */
@RunWith(RobolectricTestRunner.class)
public class FragmentStackTest {

	/** A page that shows its name; it keeps Back while "holdBack" is set. */
	public static class Page extends BaseFragment {
		boolean holdBack;

		static Page named(String name) {
			Page page = new Page();
			Bundle args = new Bundle();
			args.putString("name", name);
			page.setArguments(args);
			return page;
		}

		@Override
		public int getLayoutId() {
			return android.R.layout.simple_list_item_1;
		}

		@Override
		protected void initViews() {
			((TextView) findView(android.R.id.text1)).setText(getArguments().getString("name"));
		}

		@Override
		public boolean handleKeyDown(int keyCode, KeyEvent event) {
			return holdBack;
		}
	}

	/** Two root pages, "home" and "mine". */
	public static class Host extends YTFragmentActivity {
		final Page home = Page.named("home");
		final Page mine = Page.named("mine");

		@Override
		protected int getLayoutId() {
			return R.layout.content_frame;
		}

		@Override
		protected void initViews() {
			addFragment(home);
			addFragment(mine, false);
		}

		@Override
		protected void initListeners() {
		}
	}

	/** The names of the pages the user sees in the container. */
	private static List<String> shown(Host host) {
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup container = (ViewGroup) host.findViewById(IdRes.fragments_contain);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child.getVisibility() == View.VISIBLE) {
				names.add(((TextView) child.findViewById(android.R.id.text1)).getText().toString());
			}
		}
		return names;
	}

	private static List<String> list(String... names) {
		List<String> list = new ArrayList<String>();
		for (String name : names) {
			list.add(name);
		}
		return list;
	}

	@Test
	public void showsSwitchesAndPopsPages() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		assertEquals(list("home"), shown(host));
		assertSame(host.home, host.getCurrentFragment());

		host.switchFragment(host.mine, false, true);
		assertEquals(list("mine"), shown(host));
		assertTrue(host.home.isHidden());

		host.showFragment(Page.named("detail"), false);
		assertEquals(list("detail"), shown(host));
		host.hideFragment(Page.named("web"), false);
		assertEquals(list("web"), shown(host));
		assertEquals("web", host.getCurrentFragment().getArguments().getString("name"));

		host.onBackPressed();
		assertEquals(list("detail"), shown(host));
		host.onBackPressed();
		assertEquals(list("mine"), shown(host));
		assertSame(host.mine, host.getCurrentFragment());

		// a new page switched to without isSwitch takes the place of the root page shown
		Page shake = Page.named("shake");
		host.switchFragment(shake, false);
		assertEquals(list("shake"), shown(host));
		assertEquals(2, host.fragments.size());
		assertSame(shake, host.fragments.get(1));
		assertFalse(host.mine.isAdded());
	}

	@Test
	public void backShowsTheRootPageSwitchedToUnderAnOpenedPage() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		host.showFragment(Page.named("detail"), false);
		host.switchFragment(host.mine, false, true);
		assertEquals(list("detail"), shown(host));

		host.onBackPressed();
		assertEquals(list("mine"), shown(host));
		assertSame(host.mine, host.getCurrentFragment());
	}

	@Test
	public void backGoesToThePageFirstClearStackClosesOpenedPagesAndRootFinishes() {
		ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
		Host host = controller.get();
		Page form = Page.named("form");
		host.showFragment(Page.named("list"), false);
		host.hideFragment(form, false);
		form.holdBack = true;
		host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(list("form"), shown(host));

		host.switchFragment(host.mine, true, true);
		assertEquals(list("mine"), shown(host));
		assertFalse(form.isAdded());

		host.onBackPressed();
		assertTrue(host.isFinishing());
	}
}
