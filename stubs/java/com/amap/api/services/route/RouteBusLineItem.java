// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): a stretch of a route:
// its name, its length in metres and its points. Parcelled through the in-tree creator n.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteBusLineItem implements Parcelable {

	public static final Parcelable.Creator<RouteBusLineItem> CREATOR = new n();

	private final String busLineName;
	private final float distance;
	private final List<LatLonPoint> polyline;

	RouteBusLineItem(String busLineName, float distance, List<LatLonPoint> polyline) {
		this.busLineName = busLineName;
		this.distance = distance;
		this.polyline = polyline;
	}

	public RouteBusLineItem(Parcel source) {
		busLineName = source.readString();
		distance = source.readFloat();
		polyline = source.createTypedArrayList(LatLonPoint.CREATOR);
	}

	public String getBusLineName() {
		return busLineName;
	}

	public float getDistance() {
		return distance;
	}

	public List<LatLonPoint> getPolyline() {
		return polyline;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(busLineName);
		dest.writeFloat(distance);
		dest.writeTypedList(polyline);
	}
}
