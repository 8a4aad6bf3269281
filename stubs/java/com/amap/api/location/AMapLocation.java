// Stand-in for the AMap location SDK (not in the tree, its jars cannot run here): a fix as
// LocationManagerProxy hands it on, the platform Location with the place names the platform
// Geocoder finds for it ("" when it finds none).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private String province = "";
	private String city = "";
	private String district = "";
	private String address = "";

	public AMapLocation(Location location) {
		super(location);
	}

	void setPlace(String province, String city, String district, String address) {
		this.province = province;
		this.city = city;
		this.district = district;
		this.address = address;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddress() {
		return address;
	}
}
