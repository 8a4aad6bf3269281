// Stand-in for the AMap location SDK (not in the tree, its jars cannot run here): a fix as
// LocationManagerProxy hands it on, the platform Location with the city the platform Geocoder
// finds for it ("" when it finds none).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private String city = "";

	public AMapLocation(Location location) {
		super(location);
	}

	void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}
}
