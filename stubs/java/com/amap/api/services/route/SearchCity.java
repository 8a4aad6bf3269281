// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): a city, named by the
// in-tree internals; the route stand-in computes routes from their two points alone, so it has no
// such data and its instances hold none. Parcelled through the in-tree creator u.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchCity implements Parcelable {

	public static final Parcelable.Creator<SearchCity> CREATOR = new u();

	public SearchCity(Parcel source) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
