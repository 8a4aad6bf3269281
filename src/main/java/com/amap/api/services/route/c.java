/*
 * Parcelable.Creator for BusRouteResult: both interface methods delegate to the a overloads, one
 * calling BusRouteResult's Parcel constructor, the other allocating an array of the requested size
 * whose entries start null.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class c
	implements Parcelable.Creator<BusRouteResult>
{
	static
	{
		ELibrary.getLibrary().i1("MjE5");
	}

	public BusRouteResult a(Parcel source)
	{
		return new BusRouteResult(source);
	}

	public BusRouteResult[] a(int size)
	{
		return new BusRouteResult[size];
	}

	@Override
	public BusRouteResult createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public BusRouteResult[] newArray(int size)
	{
		return a(size);
	}
}
