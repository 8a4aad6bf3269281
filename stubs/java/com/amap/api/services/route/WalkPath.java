// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): one walk route and
// its steps. Parcelled through the in-tree creator v.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WalkPath extends Path {

	public static final Parcelable.Creator<WalkPath> CREATOR = new v();

	private final List<WalkStep> steps;

	WalkPath(float distance, long duration, List<WalkStep> steps) {
		super(distance, duration);
		this.steps = steps;
	}

	public WalkPath(Parcel source) {
		super(source);
		steps = source.createTypedArrayList(WalkStep.CREATOR);
	}

	public List<WalkStep> getSteps() {
		return steps;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(steps);
	}
}
