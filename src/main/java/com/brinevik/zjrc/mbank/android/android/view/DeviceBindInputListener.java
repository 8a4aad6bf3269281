/*
 * Keyboard callback for the device binding form. On each key input, it writes the value the
 * keyboard passes into the code field, replacing the field's text; maxLength is not read here.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.InputListener;

class DeviceBindInputListener implements InputListener {
    final DeviceBindTouchListener owner;

    static {
        ELibrary.getLibrary().i1("MTU2Mg==");
    }

    DeviceBindInputListener(DeviceBindTouchListener touchListener) {
        owner = touchListener;
    }

    /**
     * Shows the keyboard's text in the code field.
     */
    public void afterKeyInput(String buttonValue, int maxLength){
        // owner.owner is the DeviceBindView whose touch listener created this callback.
        owner.owner.inputField.setText(buttonValue);
    }
}
