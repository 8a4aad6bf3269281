// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): a city a route passes, named by the
// in-tree internals; the route stand-in computes routes from their two points alone, so it has no
// such data and its instances hold none. Parcelled through the in-tree creator s.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSearchCity extends SearchCity {

	public static final Parcelable.Creator<RouteSearchCity> CREATOR = new s();

	public RouteSearchCity(Parcel source) {
		super(source);
	}

}
