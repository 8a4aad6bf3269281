// Stand-in for the AMap 3D map SDK (not in the tree): the map's controls; MapView draws none, so
// the setting is only kept.
package com.amap.api.maps;

public class UiSettings {

	private boolean zoomControlsEnabled = true;

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public boolean isZoomControlsEnabled() {
		return zoomControlsEnabled;
	}
}
