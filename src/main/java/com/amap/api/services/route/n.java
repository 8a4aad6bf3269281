/*
 * Parcelable.Creator for RouteBusLineItem: both interface methods delegate to the a overloads, one
 * calling RouteBusLineItem's Parcel constructor, the other allocating an array of the requested
 * size whose entries start null.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class n
	implements Parcelable.Creator<RouteBusLineItem>
{
	static
	{
		ELibrary.getLibrary().i1("MjMw");
	}

	public RouteBusLineItem a(Parcel source)
	{
		return new RouteBusLineItem(source);
	}

	public RouteBusLineItem[] a(int size)
	{
		return new RouteBusLineItem[size];
	}

	@Override
	public RouteBusLineItem createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public RouteBusLineItem[] newArray(int size)
	{
		return a(size);
	}
}
