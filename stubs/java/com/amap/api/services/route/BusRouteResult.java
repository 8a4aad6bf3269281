// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): the bus routes
// between two points. Parcelled through the in-tree creator c.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class BusRouteResult extends RouteResult {

	public static final Parcelable.Creator<BusRouteResult> CREATOR = new c();

	private final List<BusPath> paths;

	BusRouteResult(LatLonPoint startPos, LatLonPoint targetPos, List<BusPath> paths) {
		super(startPos, targetPos);
		this.paths = paths;
	}

	public BusRouteResult(Parcel source) {
		super(source);
		paths = source.createTypedArrayList(BusPath.CREATOR);
	}

	public List<BusPath> getPaths() {
		return paths;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(paths);
	}
}
