/*
 * Parcelable.Creator for BusPath: createFromParcel and newArray forward to the a overloads, which
 * call BusPath's Parcel constructor or allocate a null-filled array of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class a
	implements Parcelable.Creator<BusPath>
{
	static
	{
		ELibrary.getLibrary().i1("MjE3");
	}

	public BusPath a(Parcel source)
	{
		return new BusPath(source);
	}

	public BusPath[] a(int size)
	{
		return new BusPath[size];
	}

	@Override
	public BusPath createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public BusPath[] newArray(int size)
	{
		return a(size);
	}
}
