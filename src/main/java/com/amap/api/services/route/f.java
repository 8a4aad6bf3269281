/*
 * Parcelable.Creator for District: createFromParcel and newArray forward to the a overloads, which
 * call District's Parcel constructor or allocate a null-filled array of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class f
	implements Parcelable.Creator<District>
{
	static
	{
		ELibrary.getLibrary().i1("MjIy");
	}

	public District a(Parcel source)
	{
		return new District(source);
	}

	public District[] a(int size)
	{
		return new District[size];
	}

	@Override
	public District createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public District[] newArray(int size)
	{
		return a(size);
	}
}
