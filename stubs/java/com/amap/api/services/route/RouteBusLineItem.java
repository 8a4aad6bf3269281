// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): a stretch of a route:
// what it says, its length in metres, time in seconds and points. Parcelled through the in-tree
// creator n.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteBusLineItem implements Parcelable {

	public static final Parcelable.Creator<RouteBusLineItem> CREATOR = new n();

	private final String busLineName;
	private final float distance;
	private final long duration;
	private final List<LatLonPoint> polyline;

	RouteBusLineItem(String busLineName, float distance, long duration, List<LatLonPoint> polyline) {
		this.busLineName = busLineName;
		this.distance = distance;
		this.duration = duration;
		this.polyline = polyline;
	}

	public RouteBusLineItem(Parcel source) {
		busLineName = source.readString();
		distance = source.readFloat();
		duration = source.readLong();
		polyline = source.createTypedArrayList(LatLonPoint.CREATOR);
	}

	public String getBusLineName() {
		return busLineName;
	}

	public float getDistance() {
		return distance;
	}

	public long getDuration() {
		return duration;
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
		dest.writeLong(duration);
		dest.writeTypedList(polyline);
	}
}
