/*
 * Parcelable.Creator for DriveStep: createFromParcel and newArray forward to the a overloads,
 * which call DriveStep's Parcel constructor or allocate a null-filled array of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class l
	implements Parcelable.Creator<DriveStep>
{
	static
	{
		ELibrary.getLibrary().i1("MjI4");
	}

	public DriveStep a(Parcel source)
	{
		return new DriveStep(source);
	}

	public DriveStep[] a(int size)
	{
		return new DriveStep[size];
	}

	@Override
	public DriveStep createFromParcel(Parcel source)
	{
		return a(source);
	}

	@Override
	public DriveStep[] newArray(int size)
	{
		return a(size);
	}
}
