/*
 * Parcelable.Creator for RouteSearchCity: both interface methods delegate to the a overloads, one
 * calling RouteSearchCity's Parcel constructor, the other allocating an array of the requested
 * size whose entries start null.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class s
	implements Parcelable.Creator<RouteSearchCity>
{
	static
	{
		ELibrary.getLibrary().i1("MjM0");
	}

	public RouteSearchCity a(Parcel source)
	{
		return new RouteSearchCity(source);
	}

	public RouteSearchCity[] a(int size)
	{
		return new RouteSearchCity[size];
	}

	@Override
	public RouteSearchCity createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public RouteSearchCity[] newArray(int size)
	{
		return a(size);
	}
}
