package com.brinevik.zjrc.mbank.android.android.view;

import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.KeyboardType;
import com.brinevik.android.view.keyboard.SafeKeyboardDialog;

/**
 * Opens the secure number keyboard for the code field, starting from what the field holds. onTouch
 * returns false, so the event is not consumed and still reaches the view's own handling.
 */
class DeviceBindTouchListener implements View.OnTouchListener {
    final DeviceBindView owner;

    static {
        // Runs once, when this class is first loaded.
        ELibrary.getLibrary().i1("MTU2MQ==");
    }

    DeviceBindTouchListener(DeviceBindView deviceBindView) {
        owner = deviceBindView;
    }

    public boolean onTouch(View v, MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_UP) {
            if (owner.keyboard == null) {
                owner.keyboard = new SafeKeyboardDialog(v.getContext(), KeyboardType.NUMBER, false, null);
                owner.keyboard.setInputLimit(6);
                owner.keyboard.setInputListener(new DeviceBindInputListener(this));
            }
            if (!owner.keyboard.isShowing()) {
                owner.keyboard.insertText(owner.inputField.getText().toString(), 0);
                owner.keyboard.show();
            }
        }
        return false;    }
}
