// Stand-in for the Baidu location SDK (not in the tree, not served): a fix as LocationClient hands
// it on, made from a platform Location; the type tells a GPS fix (61), another fix (161) and no
// fix (62). The coordinates are the platform's, not converted to Baidu's system.
package com.baidu.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class BDLocation {

	public static final int TypeGpsLocation = 61;
	public static final int TypeCriteriaException = 62;
	public static final int TypeNetWorkLocation = 161;

	private final int locType;
	private double latitude;
	private double longitude;
	private float radius;
	private long time;
	private Address address;

	/** No fix. */
	BDLocation() {
		locType = TypeCriteriaException;
	}

	BDLocation(Location location, Address address) {
		locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		radius = location.getAccuracy();
		time = location.getTime();
		this.address = address;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getTime() {
		return String.valueOf(time);
	}

	public String getProvince() {
		return address == null ? null : address.getAdminArea();
	}

	public String getCity() {
		return address == null ? null : address.getLocality();
	}

	public String getDistrict() {
		return address == null ? null : address.getSubLocality();
	}

	public String getAddrStr() {
		return address == null ? null : address.getAddressLine(0);
	}
}
