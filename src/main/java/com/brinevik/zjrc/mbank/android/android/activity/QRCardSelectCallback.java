/*
 * Result listener for QRCardSelectActivity. It stores the status it receives as the activity's
 * selectedIndex and does not use the message.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.view.ResultListener;

class QRCardSelectCallback extends ResultListener {


    final QRCardSelectActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI3MA==");
    }

    QRCardSelectCallback(QRCardSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String message) {
        activity.selectedIndex = status;
    }

}
