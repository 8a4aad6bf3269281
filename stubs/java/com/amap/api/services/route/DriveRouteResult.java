// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): the drive routes
// between two points. Parcelled through the in-tree creator j.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult extends RouteResult {

	public static final Parcelable.Creator<DriveRouteResult> CREATOR = new j();

	private final List<DrivePath> paths;

	DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos, List<DrivePath> paths) {
		super(startPos, targetPos);
		this.paths = paths;
	}

	public DriveRouteResult(Parcel source) {
		super(source);
		paths = source.createTypedArrayList(DrivePath.CREATOR);
	}

	public List<DrivePath> getPaths() {
		return paths;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(paths);
	}
}
