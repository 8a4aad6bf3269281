/*
 * Writes the inverse of PushAdActivity's checkbox to PUSH_OPEN_FLAG in preferences2. A checked box
 * stores false, and an unchecked box stores true.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.widget.CompoundButton;

import com.edog.ELibrary;

class PushAdCheckedListener implements CompoundButton.OnCheckedChangeListener {



    final PushAdActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI2OA==");
    }

    PushAdCheckedListener(PushAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // "Don't show again" turns the ad check of the next starts off.
        activity.preferences2.edit().putBoolean("PUSH_OPEN_FLAG", !isChecked).commit();
    }

}
