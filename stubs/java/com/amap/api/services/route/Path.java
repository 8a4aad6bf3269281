// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): a route's length in
// metres and time in seconds. Parcelled through the in-tree creator m.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class Path implements Parcelable {

	public static final Parcelable.Creator<Path> CREATOR = new m();

	private final float distance;
	private final long duration;

	Path(float distance, long duration) {
		this.distance = distance;
		this.duration = duration;
	}

	public Path(Parcel source) {
		distance = source.readFloat();
		duration = source.readLong();
	}

	public float getDistance() {
		return distance;
	}

	public long getDuration() {
		return duration;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(distance);
		dest.writeLong(duration);
	}
}
