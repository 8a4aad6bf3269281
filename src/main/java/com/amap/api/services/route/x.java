package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

/**
 * Parcelable.Creator for WalkRouteResult: both interface methods delegate to the a overloads, one
 * calling WalkRouteResult's Parcel constructor, the other allocating an array of the requested
 * size whose entries start null.
 */
final class x
	implements Parcelable.Creator<WalkRouteResult>
{
	static
	{
		ELibrary.getLibrary().i1("MjM4");
	}

	public WalkRouteResult a(Parcel source)
	{
		return new WalkRouteResult(source);
	}

	public WalkRouteResult[] a(int size)
	{
		return new WalkRouteResult[size];
	}

	@Override
	public WalkRouteResult createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public WalkRouteResult[] newArray(int size)
	{
		return a(size);
	}
}
