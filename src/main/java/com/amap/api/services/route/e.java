/*
 * Parcelable.Creator for BusStep: createFromParcel and newArray forward to the a overloads, which
 * call BusStep's Parcel constructor or allocate a null-filled array of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class e
	implements Parcelable.Creator<BusStep>
{
	static
	{
		ELibrary.getLibrary().i1("MjIx");
	}

	public BusStep a(Parcel source)
	{
		return new BusStep(source);
	}

	public BusStep[] a(int size)
	{
		return new BusStep[size];
	}

	@Override
	public BusStep createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public BusStep[] newArray(int size)
	{
		return a(size);
	}
}
