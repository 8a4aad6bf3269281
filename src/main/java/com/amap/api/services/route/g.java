/*
 * Parcelable.Creator for Doorway: createFromParcel and newArray forward to the a overloads, which
 * call Doorway's Parcel constructor or allocate a null-filled array of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class g
	implements Parcelable.Creator<Doorway>
{
	static
	{
		ELibrary.getLibrary().i1("MjIz");
	}

	public Doorway a(Parcel source)
	{
		return new Doorway(source);
	}

	public Doorway[] a(int size)
	{
		return new Doorway[size];
	}

	@Override
	public Doorway createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public Doorway[] newArray(int size)
	{
		return a(size);
	}
}
