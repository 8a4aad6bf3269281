/*
 * Parcelable.Creator for RouteBusWalkItem: both interface methods delegate to the a overloads, one
 * calling RouteBusWalkItem's Parcel constructor, the other allocating an array of the requested
 * size whose entries start null.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class o
	implements Parcelable.Creator<RouteBusWalkItem>
{
	static
	{
		ELibrary.getLibrary().i1("MjMx");
	}

	public RouteBusWalkItem a(Parcel source)
	{
		return new RouteBusWalkItem(source);
	}

	public RouteBusWalkItem[] a(int size)
	{
		return new RouteBusWalkItem[size];
	}

	@Override
	public RouteBusWalkItem createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public RouteBusWalkItem[] newArray(int size)
	{
		return a(size);
	}
}
