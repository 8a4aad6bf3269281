/*
 * Parcelable.Creator for Path: createFromParcel and newArray forward to the a overloads, which
 * call Path's Parcel constructor or allocate a null-filled array of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class m
	implements Parcelable.Creator<Path>
{
	static
	{
		ELibrary.getLibrary().i1("MjI5");
	}

	public Path a(Parcel source)
	{
		return new Path(source);
	}

	public Path[] a(int size)
	{
		return new Path[size];
	}

	@Override
	public Path createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public Path[] newArray(int size)
	{
		return a(size);
	}
}
