package com.brinevik.zjrc.mbank.android.android.view;

import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;

/**
 * onTouch returns false, so the event is not consumed and still reaches the view's own handling.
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
        return false;    }
}
