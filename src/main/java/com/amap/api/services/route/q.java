/*
 * Parcelable.Creator for RouteResult: createFromParcel and newArray forward to the a overloads,
 * which call RouteResult's Parcel constructor or allocate a null-filled array of the requested
 * size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class q
	implements Parcelable.Creator<RouteResult>
{
	static
	{
		ELibrary.getLibrary().i1("MjMy");
	}

	public RouteResult a(Parcel source)
	{
		return new RouteResult(source);
	}

	public RouteResult[] a(int size)
	{
		return new RouteResult[size];
	}

	@Override
	public RouteResult createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public RouteResult[] newArray(int size)
	{
		return a(size);
	}
}
