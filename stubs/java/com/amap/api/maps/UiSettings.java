// Stand-in for the AMap 3D map SDK (not in the tree): the map's controls, which MapView does not
// draw.
package com.amap.api.maps;

public class UiSettings {

	public void setZoomControlsEnabled(boolean enabled) {
	}
}
