package com.brinevik.zjrc.mbank.android.android.merchant;

import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.rows;
import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.text;
import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.branch.list.PageHost;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;

/** The merchants near the device, by industry, or of an area; the notice when the device cannot be located. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSearchTest {

	@Test
	public void nearbyMerchantsAreListedNearestFirstAndByIndustry() throws Exception {
		PageHost.standAt(30.2560, 120.1650);
		PageHost host = PageHost.open(new MerchantSearchPage());
		MyListView list = (MyListView) host.findViewById(R.id.merchant_search_list);
		waitFor(() -> rows(list) > 0);
		// the four Hangzhou merchants within 20 km, the nearest first
		assertEquals(4, rows(list));
		assertEquals("湖滨美食坊", text(list, 0, R.id.merchant_item_name));
		assertEquals("0米", text(list, 0, R.id.merchant_item_distance));

		Spinner types = (Spinner) host.findViewById(R.id.merchant_search_type);
		waitFor(() -> types.getCount() == 5);
		types.setSelection(2);
		waitFor(() -> rows(list) == 1);
		assertEquals("西溪书店", text(list, 0, R.id.merchant_item_name));
	}

	@Test
	public void withoutAPositionTheRetryNoticeShowsAndAFixListsTheMerchants() throws Exception {
		ShadowLocationManager.reset();
		PageHost host = PageHost.open(new MerchantSearchPage());
		View notice = host.findViewById(R.id.merchant_search_error);
		waitFor(() -> notice.getVisibility() == View.VISIBLE);

		PageHost.standAt(29.8730, 121.5480);
		notice.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		MyListView list = (MyListView) host.findViewById(R.id.merchant_search_list);
		waitFor(() -> rows(list) == 2);
		assertEquals(View.GONE, notice.getVisibility());
		assertEquals("天一广场超市", text(list, 0, R.id.merchant_item_name));
	}

	@Test
	public void areaMerchantsFollowTheAreaChosen() throws Exception {
		PageHost host = PageHost.open(new AreaMerchantPage());
		MyListView list = (MyListView) host.findViewById(R.id.merchant_area_list);
		waitFor(() -> rows(list) == 8);

		host.findViewById(R.id.merchant_area_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Spinner cities = (Spinner) host.findViewById(R.id.area_city_spinner);
		waitFor(() -> cities.getCount() == 3);
		cities.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		Spinner districts = (Spinner) host.findViewById(R.id.area_district_spinner);
		// "全部" and the city's two districts
		assertEquals(3, districts.getCount());
		districts.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		host.findViewById(R.id.area_query_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		waitFor(() -> rows(list) == 1);
		assertEquals("鄞州海鲜楼", text(list, 0, R.id.merchant_item_name));
	}
}
