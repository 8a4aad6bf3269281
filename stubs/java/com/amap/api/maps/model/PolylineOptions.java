// Stand-in for the AMap 3D map SDK (not in the tree): the points and colour of a new line, which
// MapView does not draw.
package com.amap.api.maps.model;

public final class PolylineOptions {

	public PolylineOptions add(LatLng point) {
		return this;
	}

	public PolylineOptions color(int color) {
		return this;
	}
}
