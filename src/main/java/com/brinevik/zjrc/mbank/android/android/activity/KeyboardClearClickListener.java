/*
 * Click handler for KeyboardActivity. It clears all four input fields at once by passing an empty
 * key and 0 to inputKey on each field in turn.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;

import com.edog.ELibrary;

class KeyboardClearClickListener implements View.OnClickListener {

    final KeyboardActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI0Ng==");
    }

    KeyboardClearClickListener(KeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputOne.inputKey("", 0);
        activity.inputTwo.inputKey("", 0);
        activity.inputThree.inputKey("", 0);
        activity.inputFour.inputKey("", 0);
    }

}
