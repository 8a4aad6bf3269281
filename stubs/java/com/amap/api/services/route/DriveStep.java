// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): a stretch of a route:
// what it says, its length in metres, time in seconds and points. Parcelled through the in-tree
// creator l.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep implements Parcelable {

	public static final Parcelable.Creator<DriveStep> CREATOR = new l();

	private final String instruction;
	private final float distance;
	private final long duration;
	private final List<LatLonPoint> polyline;

	DriveStep(String instruction, float distance, long duration, List<LatLonPoint> polyline) {
		this.instruction = instruction;
		this.distance = distance;
		this.duration = duration;
		this.polyline = polyline;
	}

	public DriveStep(Parcel source) {
		instruction = source.readString();
		distance = source.readFloat();
		duration = source.readLong();
		polyline = source.createTypedArrayList(LatLonPoint.CREATOR);
	}

	public String getInstruction() {
		return instruction;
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
		dest.writeString(instruction);
		dest.writeFloat(distance);
		dest.writeLong(duration);
		dest.writeTypedList(polyline);
	}
}
