package com.unionpay.mpay.widgets;

import android.app.ProgressDialog;
import android.content.Context;

/** The wait message of a view (its c_3) while a request to the engine runs. */
public final class ProgressPopup extends ProgressDialog {

    public ProgressPopup(Context context) {
        super(context);
        setCancelable(false);
    }

    public void a(String message) {
        setMessage(message);
        show();
    }
}
