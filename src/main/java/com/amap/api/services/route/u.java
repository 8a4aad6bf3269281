/*
 * Parcelable.Creator for SearchCity: createFromParcel and newArray forward to the a overloads,
 * which call SearchCity's Parcel constructor or allocate a null-filled array of the requested
 * size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class u
	implements Parcelable.Creator<SearchCity>
{
	static
	{
		ELibrary.getLibrary().i1("MjM1");
	}

	public SearchCity a(Parcel source)
	{
		return new SearchCity(source);
	}

	public SearchCity[] a(int size)
	{
		return new SearchCity[size];
	}

	@Override
	public SearchCity createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public SearchCity[] newArray(int size)
	{
		return a(size);
	}
}
