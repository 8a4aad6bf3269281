// Stand-in for the AMap 3D map SDK (not in the tree): a camera move, which MapView does not draw.
package com.amap.api.maps;

public final class CameraUpdate {

	CameraUpdate() {
	}
}
