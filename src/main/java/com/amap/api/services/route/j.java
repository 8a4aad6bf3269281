/*
 * Parcelable.Creator for DriveRouteResult: both interface methods delegate to the a overloads, one
 * calling DriveRouteResult's Parcel constructor, the other allocating an array of the requested
 * size whose entries start null.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class j
	implements Parcelable.Creator<DriveRouteResult>
{
	static
	{
		ELibrary.getLibrary().i1("MjI2");
	}

	public DriveRouteResult a(Parcel source)
	{
		return new DriveRouteResult(source);
	}

	public DriveRouteResult[] a(int size)
	{
		return new DriveRouteResult[size];
	}

	@Override
	public DriveRouteResult createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public DriveRouteResult[] newArray(int size)
	{
		return a(size);
	}
}
