// Stand-in for the AMap 3D map SDK (not in the tree): a line on an AMap, which MapView does not draw.
package com.amap.api.maps.model;

public final class Polyline {
}
