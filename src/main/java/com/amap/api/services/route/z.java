/*
 * Parcelable.Creator for WalkStep: createFromParcel and newArray forward to the a overloads, which
 * call WalkStep's Parcel constructor or allocate a null-filled array of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class z
	implements Parcelable.Creator<WalkStep>
{
	static
	{
		ELibrary.getLibrary().i1("MjQw");
	}

	public WalkStep a(Parcel source)
	{
		return new WalkStep(source);
	}

	public WalkStep[] a(int size)
	{
		return new WalkStep[size];
	}

	@Override
	public WalkStep createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public WalkStep[] newArray(int size)
	{
		return a(size);
	}
}
