// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): one drive route and
// its steps. Parcelled through the in-tree creator h.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DrivePath extends Path {

	public static final Parcelable.Creator<DrivePath> CREATOR = new h();

	private final List<DriveStep> steps;

	DrivePath(float distance, long duration, List<DriveStep> steps) {
		super(distance, duration);
		this.steps = steps;
	}

	public DrivePath(Parcel source) {
		super(source);
		steps = source.createTypedArrayList(DriveStep.CREATOR);
	}

	public List<DriveStep> getSteps() {
		return steps;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(steps);
	}
}
