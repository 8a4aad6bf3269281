// Stand-in for the AMap search SDK (not in the tree, its jars reach outside hosts): names a point
// with the platform Geocoder's address, or with its coordinates when there is none, and answers on
// the main thread with code 0.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class GeocodeSearch {

	public static final String AMAP = "autonavi";

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int errorCode);

		void onGeocodeSearched(GeocodeResult result, int errorCode);
	}

	private final Context context;
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
		this.context = context.getApplicationContext();
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(RegeocodeQuery query) {
		double lat = query.point.getLatitude();
		double lng = query.point.getLongitude();
		String text = String.format(Locale.US, "%.5f,%.5f", lat, lng);
		try {
			List<Address> found = new Geocoder(context).getFromLocation(lat, lng, 1);
			if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
				text = found.get(0).getAddressLine(0);
			}
		} catch (Exception e) {
			// no address: the point is named by its coordinates
		}
		final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(text));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRegeocodeSearched(result, 0);
				}
			}
		});
	}
}
