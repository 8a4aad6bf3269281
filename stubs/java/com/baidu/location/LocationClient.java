package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK (not served), backed by the platform LocationManager:
 * start() listens to every enabled provider, each fix goes to the registered listeners, and
 * requestLocation() hands them the latest known fix.
 */
public class LocationClient implements LocationListener {

	private final LocationManager manager;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		try {
			for (String provider : manager.getProviders(true)) {
				manager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
			}
		} catch (SecurityException e) {
			// without the location permission no fix arrives, as with the SDK
		}
	}

	public void stop() {
		started = false;
		manager.removeUpdates(this);
	}

	public boolean isStarted() {
		return started;
	}

	/** 0 when a fix is handed on, 1 when the client is not started, 2 when no fix is known (or allowed). */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		Location latest = null;
		try {
			for (String provider : manager.getProviders(true)) {
				Location known = manager.getLastKnownLocation(provider);
				if (known != null && (latest == null || known.getTime() > latest.getTime())) {
					latest = known;
				}
			}
		} catch (SecurityException e) {
			// no permission: no fix
		}
		if (latest == null) {
			return 2;
		}
		onLocationChanged(latest);
		return 0;
	}

	@Override
	public void onLocationChanged(Location fix) {
		BDLocation location = new BDLocation();
		location.setLatitude(fix.getLatitude());
		location.setLongitude(fix.getLongitude());
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
