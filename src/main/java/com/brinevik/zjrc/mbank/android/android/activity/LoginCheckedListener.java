package com.brinevik.zjrc.mbank.android.android.activity;

import android.widget.CompoundButton;

import com.edog.ELibrary;

/**
 * Checkbox handler for the login screen.
 */
class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {


    final LoginActivity activity;

    static {
        // Runs once, when this class is first initialized.
        ELibrary.getLibrary().i1("MTI0OA==");
    }

    LoginCheckedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

}
