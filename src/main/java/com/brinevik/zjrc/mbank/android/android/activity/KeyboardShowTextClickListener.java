/*
 * Click handler shared by KeyboardActivity's four keyboard buttons. It maps the clicked view's id
 * to the matching input field and asks the activity to show that field's real text.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;

import com.brinevik.zjrc.mbank.android.R;

/**
 * A second click handler for KeyboardActivity, separate from KeyboardClearClickListener.
 */
class KeyboardShowTextClickListener implements View.OnClickListener {


    final KeyboardActivity activity;

    KeyboardShowTextClickListener(KeyboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An id that matches none of the four buttons falls through the switch and the click is
        // ignored, so a new button needs its own case here.
        switch (v.getId()) {
            case R.id.keyboard_button_one:
                activity.showRealText(activity.inputOne);
                break;
            case R.id.keyboard_button_two:
                activity.showRealText(activity.inputTwo);
                break;
            case R.id.keyboard_button_three:
                activity.showRealText(activity.inputThree);
                break;
            case R.id.keyboard_button_four:
                activity.showRealText(activity.inputFour);
                break;
        }
    }

}
