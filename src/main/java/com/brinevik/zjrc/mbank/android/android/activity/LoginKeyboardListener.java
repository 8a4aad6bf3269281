package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.DialogResult;
import com.brinevik.android.view.keyboard.KeyboardStateListener;

/**
 * Reacts to the secure keyboard showing and hiding on the login screen.
 */
class LoginKeyboardListener implements KeyboardStateListener {

    final LoginActivity activity;

    static {
        // Runs once, at class initialization.
        ELibrary.getLibrary().i1("MTI0Nw==");
    }

    LoginKeyboardListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowKeyboard() {
    }

    @Override
    public void onHideKeyboard(DialogResult result) {
    }

}
