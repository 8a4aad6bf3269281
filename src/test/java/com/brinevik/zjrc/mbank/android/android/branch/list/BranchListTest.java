package com.brinevik.zjrc.mbank.android.android.branch.list;

import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.rows;
import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.tap;
import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.text;
import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;

/** The branches of an area: paging, the area picker, a branch's detail. */
@RunWith(RobolectricTestRunner.class)
public class BranchListTest {

	@Test
	public void areaListPagesAndLoadsMore() throws Exception {
		PageHost host = PageHost.open(new BranchListActivity());
		MyListView list = (MyListView) host.findViewById(R.id.branch_list);
		waitFor(() -> rows(list) == 20);
		assertEquals("上城解放支行", text(list, 0, R.id.branch_item_name));

		tap(list, -1);
		waitFor(() -> rows(list) == 24);
		assertEquals("瓯海南白ATM", text(list, 23, R.id.branch_item_name));

		tap(list, -1);
		assertEquals(host.getString(R.string.list_no_more), ShadowToast.getTextOfLatestToast());
		assertEquals(24, rows(list));
	}

	@Test
	public void choosingACityReloadsTheBranchesOfThatCity() throws Exception {
		PageHost host = PageHost.open(new BranchListActivity());
		MyListView list = (MyListView) host.findViewById(R.id.branch_list);
		waitFor(() -> rows(list) == 20);

		host.findViewById(R.id.branch_area_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(host.getCurrentFragment() instanceof AreaSelectActivity);
		Spinner cities = (Spinner) host.findViewById(R.id.area_city_spinner);
		waitFor(() -> cities.getCount() == 3);
		cities.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		host.findViewById(R.id.area_confirm_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(host.getCurrentFragment() instanceof BranchListActivity);
		waitFor(() -> rows(list) == 6);
		for (int row = 0; row < 6; row++) {
			assertTrue(text(list, row, R.id.branch_item_address).contains("宁波市"));
		}
		assertEquals("宁波市 全部", ((Button) host.findViewById(R.id.branch_area_button)).getText().toString());
	}

	@Test
	public void aBranchShowsItsAddressAndDials() throws Exception {
		PageHost host = PageHost.open(new BranchListActivity());
		MyListView list = (MyListView) host.findViewById(R.id.branch_list);
		waitFor(() -> rows(list) == 20);

		tap(list, 0);
		assertTrue(host.getCurrentFragment() instanceof BranchDetailActivity);
		assertEquals("浙江省杭州市上城区解放路10号",
				((TextView) host.findViewById(R.id.branch_detail_address)).getText().toString());
		host.findViewById(R.id.branch_detail_phone).performClick();
		Intent dial = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-87000001", dial.getDataString());
	}
}
