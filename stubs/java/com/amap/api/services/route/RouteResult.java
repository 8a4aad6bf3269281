// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): a route search's
// answer: its two points. Parcelled through the in-tree creator q.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class RouteResult implements Parcelable {

	public static final Parcelable.Creator<RouteResult> CREATOR = new q();

	private final LatLonPoint startPos;
	private final LatLonPoint targetPos;

	RouteResult(LatLonPoint startPos, LatLonPoint targetPos) {
		this.startPos = startPos;
		this.targetPos = targetPos;
	}

	public RouteResult(Parcel source) {
		startPos = source.readParcelable(LatLonPoint.class.getClassLoader());
		targetPos = source.readParcelable(LatLonPoint.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(startPos, flags);
		dest.writeParcelable(targetPos, flags);
	}
}
