/*
 * Parcelable creator for SlidingMenu.SavedState: createFromParcel builds one state from the parcel
 * and newArray allocates an empty array of the given size, each by delegating to an overload named
 * a.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.os.Parcel;
import android.os.Parcelable;

import com.edog.ELibrary;

final class SavedStateCreator implements Parcelable.Creator {

    static {
        ELibrary.getLibrary().i1("Njk0");
    }

    public SlidingMenu.SavedState a(Parcel parcel) {
        return new SlidingMenu.SavedState(parcel);
    }

    public SlidingMenu.SavedState[] a(int i) {
        return new SlidingMenu.SavedState[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return a(i);
    }

}
