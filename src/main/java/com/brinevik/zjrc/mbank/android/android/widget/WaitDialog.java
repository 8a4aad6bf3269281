package com.brinevik.zjrc.mbank.android.android.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.edog.ELibrary;

public class WaitDialog extends ProgressDialog {
    private TextView messageView;
    /**
     * Back key and outside-touch cancelling are both on until set otherwise.
     */
    private boolean keyEnabled = true;
    private boolean cancelable = true;
    private String message;

    static {
        ELibrary.getLibrary().i1("MTU5Mw==");
    }

    public WaitDialog(Context context) {
        super(context);
    }

    public WaitDialog(Context context, String message) {
        super(context);
        // The message is only stored here; the one-argument constructor leaves it null.
        this.message = message;
    }

    public void setTextContent(String msg) {
    }

    public void setOutsideCancel(boolean cancelable) {
    }

    public void setSubText(String subMessage) {
    }

    public void setBackEnabled(boolean enable) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
