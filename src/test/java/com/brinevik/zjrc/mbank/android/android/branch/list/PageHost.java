package com.brinevik.zjrc.mbank.android.android.branch.list;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import bankserver.BankServer;

import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.activity.MainThread;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.fragment.base.CallbackHost;

/**
 * The host of the branch, merchant, map and information pages in the tests: the page host of
 * the tests (CallbackHost, the Callback the app's pages take their activity for), the server
 * replacement the app is pointed at, the device's position, and the main thread run while a page
 * waits for the server.
 */
public class PageHost extends CallbackHost {

	/**
	 * A host pointed at the server replacement, showing page as the menus open it to a customer who
	 * is not logged in (the answers of an earlier test's requests taken first).
	 */
	public static PageHost open(BaseFragment page) throws Exception {
		MainThread.settle();
		UserLoginInfo.getInstances().clean();
		BankServer.shared().pointApp();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
		host.showFragment(page, false);
		shadowOf(Looper.getMainLooper()).idle();
		return host;
	}

	/** The device stands at (lat, lng), as GPS and the network tell. */
	public static void standAt(double lat, double lng) {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			Location fix = new Location(provider);
			fix.setLatitude(lat);
			fix.setLongitude(lng);
			fix.setTime(System.currentTimeMillis());
			shadowOf(locations).simulateLocation(fix);
		}
	}

	/** Runs the main thread until shown holds (the server's answer taken), at most 10 s. */
	public static void waitFor(BooleanSupplier shown) throws InterruptedException {
		for (int i = 0; i < 500 && !shown.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The rows of a list (its header and footer aside). */
	public static int rows(ListView list) {
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The text of the view id in row (from 0) of a list, as the user sees it. */
	public static String text(ListView list, int row, int id) {
		View view = list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps row (from 0) of a list; -1 taps its footer. */
	public static void tap(ListView list, int row) {
		int position = row < 0 ? list.getAdapter().getCount() - 1 : list.getHeaderViewsCount() + row;
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
