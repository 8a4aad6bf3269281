package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;

/**
 * A second click handler for KeyboardActivity, separate from KeyboardClickListener.
 */
class KeyboardClickListener2 implements View.OnClickListener {


    final KeyboardActivity activity;

    KeyboardClickListener2(KeyboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
