// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): the walk routes
// between two points. Parcelled through the in-tree creator x.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkRouteResult extends RouteResult {

	public static final Parcelable.Creator<WalkRouteResult> CREATOR = new x();

	private final List<WalkPath> paths;

	WalkRouteResult(LatLonPoint startPos, LatLonPoint targetPos, List<WalkPath> paths) {
		super(startPos, targetPos);
		this.paths = paths;
	}

	public WalkRouteResult(Parcel source) {
		super(source);
		paths = source.createTypedArrayList(WalkPath.CREATOR);
	}

	public List<WalkPath> getPaths() {
		return paths;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(paths);
	}
}
