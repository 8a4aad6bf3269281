// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): a stretch of a route:
// what it says and its points. Parcelled through the in-tree creator l.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep implements Parcelable {

	public static final Parcelable.Creator<DriveStep> CREATOR = new l();

	private final String instruction;
	private final List<LatLonPoint> polyline;

	DriveStep(String instruction, List<LatLonPoint> polyline) {
		this.instruction = instruction;
		this.polyline = polyline;
	}

	public DriveStep(Parcel source) {
		instruction = source.readString();
		polyline = source.createTypedArrayList(LatLonPoint.CREATOR);
	}

	public String getInstruction() {
		return instruction;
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
		dest.writeString(instruction);
		dest.writeTypedList(polyline);
	}
}
