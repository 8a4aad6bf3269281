/*
 * Keyboard state listener for LoginActivity. It scrolls contentLayout up while the custom keyboard
 * is showing and back to the top when it hides.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.DialogResult;
import com.brinevik.android.view.keyboard.KeyboardStateListener;

class LoginKeyboardListener implements KeyboardStateListener {

    final LoginActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI0Nw==");
    }

    LoginKeyboardListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Lifts the form so that the fields stay above the keyboard.
     */
    @Override
    public void onShowKeyboard() {
        // Scrolls by a third of the layout's current height, so a 900 px layout moves 300 px. The
        // offset is computed again on each show.
        activity.contentLayout.scrollTo(0, activity.contentLayout.getHeight() / 3);
    }

    @Override
    public void onHideKeyboard(DialogResult result) {
        activity.contentLayout.scrollTo(0, 0);
    }

}
