/*
 * Keeps HceActivity's actionButton enabled exactly while the watched compound button is checked.
 * Each change of the checked state is copied straight onto the button.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.widget.CompoundButton;

import com.edog.ELibrary;

class HceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final HceActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIyMw==");
    }

    HceCheckedChangeListener(HceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton,final boolean isChecked){
        // The wallet opens only once the agreement is accepted.
        activity.actionButton.setEnabled(isChecked);
    }
}
