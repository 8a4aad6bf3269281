/*
 * Stores the state of the remember-account checkbox in LoginActivity's login preferences each time
 * the box changes.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;

class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {


    final LoginActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI0OA==");
    }

    LoginCheckedListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Unchecking forgets the remembered account; checking remembers it at the next login.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Opens the store named by AppConfig.loginStoreName in private mode. That same store must
        // hold the account key that the unchecked branch removes.
        SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.loginStoreName, Context.MODE_PRIVATE).edit();
        editor.putBoolean("remember", isChecked);
        if (!isChecked) {
            editor.remove("account");
        }
        // commit writes synchronously, so both changes are stored before the handler returns.
        editor.commit();
    }

}
