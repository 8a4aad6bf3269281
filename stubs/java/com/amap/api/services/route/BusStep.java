// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): a stretch of a bus
// route, the line taken. Parcelled through the in-tree creator e.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class BusStep implements Parcelable {

	public static final Parcelable.Creator<BusStep> CREATOR = new e();

	private final RouteBusLineItem busLine;

	BusStep(RouteBusLineItem busLine) {
		this.busLine = busLine;
	}

	public BusStep(Parcel source) {
		busLine = source.readParcelable(RouteBusLineItem.class.getClassLoader());
	}

	public RouteBusLineItem getBusLine() {
		return busLine;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(busLine, flags);
	}
}
