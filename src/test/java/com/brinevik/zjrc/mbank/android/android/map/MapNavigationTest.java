package com.brinevik.zjrc.mbank.android.android.map;

import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.rows;
import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.tap;
import static com.brinevik.zjrc.mbank.android.android.branch.list.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.branch.list.BranchQueryActivity;
import com.brinevik.zjrc.mbank.android.android.branch.list.PageHost;
import com.brinevik.zjrc.mbank.android.android.entity.branch.BranchInfoListResponse;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;

/** From the branches near the device to the route to one of them. */
@RunWith(RobolectricTestRunner.class)
public class MapNavigationTest {

	private static final double LAT = 30.2600;
	private static final double LNG = 120.1500;

	@Test
	public void theMapShowsARouteWhoseDistanceMatchesTheTwoPoints() throws Exception {
		PageHost.standAt(LAT, LNG);
		PageHost host = PageHost.open(new BranchQueryActivity());
		MyListView list = (MyListView) host.findViewById(R.id.branch_query_list);
		waitFor(() -> rows(list) > 0);
		// the branches of every city within 20 km, the nearest first
		assertEquals(14, rows(list));
		BranchInfoListResponse.Branch nearest = (BranchInfoListResponse.Branch) list.getItemAtPosition(1);
		BranchInfoListResponse.Branch farthest = (BranchInfoListResponse.Branch) list.getItemAtPosition(14);
		assertTrue(Integer.parseInt(nearest.getDistance()) < Integer.parseInt(farthest.getDistance()));

		tap(list, 0);
		assertTrue(host.getCurrentFragment() instanceof MapNavigationPage);
		ViewGroup markers = (ViewGroup) ((ViewGroup) host.findViewById(R.id.map_view)).getChildAt(0);
		// located: the device's marker beside the destination's
		waitFor(() -> markers.getChildCount() == 2);
		// the destination's marker opens its info window, whose tap searches the route (by bus first)
		assertEquals(nearest.getBankName(), ((TextView) markers.getChildAt(0)).getText().toString());
		markers.getChildAt(0).performClick();
		((View) host.findViewById(R.id.map_info_icon).getParent()).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, host.findViewById(R.id.map_route_view).getVisibility());

		host.findViewById(R.id.map_walk).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String shown = ((TextView) host.findViewById(R.id.map_distance)).getText().toString();
		double metres = shown.endsWith("公里") ? Double.parseDouble(shown.replace("公里", "")) * 1000
				: Double.parseDouble(shown.replace("米", ""));
		double expected = haversine(LAT, LNG, Double.parseDouble(nearest.getPosY()), Double.parseDouble(nearest.getPosX()));
		assertEquals(expected, metres, expected * 0.01 + 5);
		TextView step = (TextView) ((ViewGroup) host.findViewById(R.id.map_walk_steps)).getChildAt(0);
		assertTrue(step.getText().toString().contains("步行"));
	}

	private static double haversine(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
	}

	@Test
	public void aPlaceListOpensTheMapOfItsPlace() throws Exception {
		Bundle place = new Bundle();
		place.putString("name", "西湖文三支行");
		place.putString("city", "杭州市");
		place.putString("area", "西湖区");
		place.putString("address", "文三路10号");
		place.putString("distance", "1250");
		place.putString("latitude", "30.2681");
		place.putString("longitude", "120.1240");
		place.putStringArrayList("items", new ArrayList<String>(Arrays.asList("09:00-17:00", "0571-87000009")));
		PageHost host = PageHost.open(pageWith(new BranchListPage(), place));
		assertEquals("距离1.25公里", ((TextView) host.findViewById(R.id.map_list_summary)).getText().toString());
		assertEquals(2, ((ListView) host.findViewById(R.id.map_list_items)).getCount());

		host.findViewById(R.id.map_list_header).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(host.getCurrentFragment() instanceof MapNavigationPage);
		ViewGroup markers = (ViewGroup) ((ViewGroup) host.findViewById(R.id.map_view)).getChildAt(0);
		assertEquals("西湖文三支行", ((TextView) markers.getChildAt(0)).getText().toString());
	}

	private static BranchListPage pageWith(BranchListPage page, Bundle args) {
		page.setArguments(args);
		return page;
	}
}
