// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): the walk of a bus
// route, named by the in-tree internals; the route stand-in makes bus routes without walks.
// Parcelled through the in-tree creator o.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteBusWalkItem extends WalkPath {

	public static final Parcelable.Creator<RouteBusWalkItem> CREATOR = new o();

	public RouteBusWalkItem(Parcel source) {
		super(source);
	}
}
