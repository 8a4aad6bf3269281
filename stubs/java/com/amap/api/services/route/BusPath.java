// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): one bus route and
// its steps. Parcelled through the in-tree creator a.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusPath extends Path {

	public static final Parcelable.Creator<BusPath> CREATOR = new a();

	private final List<BusStep> steps;

	BusPath(float distance, long duration, List<BusStep> steps) {
		super(distance, duration);
		this.steps = steps;
	}

	public BusPath(Parcel source) {
		super(source);
		steps = source.createTypedArrayList(BusStep.CREATOR);
	}

	public List<BusStep> getSteps() {
		return steps;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(steps);
	}
}
