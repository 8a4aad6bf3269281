/*
 * Parcelable.Creator for WalkPath: createFromParcel and newArray forward to the a overloads, which
 * call WalkPath's Parcel constructor or allocate a null-filled array of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class v
	implements Parcelable.Creator<WalkPath>
{
	static
	{
		ELibrary.getLibrary().i1("MjM2");
	}

	public WalkPath a(Parcel source)
	{
		return new WalkPath(source);
	}

	public WalkPath[] a(int size)
	{
		return new WalkPath[size];
	}

	@Override
	public WalkPath createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public WalkPath[] newArray(int size)
	{
		return a(size);
	}
}
