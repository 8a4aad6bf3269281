/*
 * Parcelable.Creator for DrivePath: createFromParcel and newArray forward to the a overloads,
 * which call DrivePath's Parcel constructor or allocate a null-filled array of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class h
	implements Parcelable.Creator<DrivePath>
{
	static
	{
		ELibrary.getLibrary().i1("MjI0");
	}

	public DrivePath a(Parcel source)
	{
		return new DrivePath(source);
	}

	public DrivePath[] a(int size)
	{
		return new DrivePath[size];
	}

	@Override
	public DrivePath createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public DrivePath[] newArray(int size)
	{
		return a(size);
	}
}
