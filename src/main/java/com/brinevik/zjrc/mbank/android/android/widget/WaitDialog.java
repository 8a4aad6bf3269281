/*
 * A progress dialog whose message, outside-touch cancelling and back-key handling can be set
 * before or after it is shown. Fields keep each value, onCreate applies them once the dialog's
 * views exist, and onKeyDown checks the back-key flag on every key press.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.edog.ELibrary;

public class WaitDialog extends ProgressDialog {
    private TextView messageView;
    private boolean keyEnabled = true;
    private boolean cancelable = true;
    /**
     * The main text, kept so onCreate can apply it and setSubText can build on it.
     */
    private String message;

    static {
        ELibrary.getLibrary().i1("MTU5Mw==");
    }

    public WaitDialog(Context context) {
        super(context);
    }

    public WaitDialog(Context context, String message) {
        super(context);
        // Only stored here; onCreate applies it when the dialog is first created.
        this.message = message;
    }

    public void setTextContent(String msg) {
        this.message = msg;
        setMessage(msg);
    }

    public void setOutsideCancel(boolean cancelable) {
        this.cancelable = cancelable;
        setCanceledOnTouchOutside(cancelable);
    }

    /** Shows subMessage on a second line under the message. */
    public void setSubText(String subMessage) {
        // The stored message is left unchanged, so repeated calls replace the second line rather
        // than stacking: with message "Loading", calling "1/3" and then "2/3" shows
        // "Loading\n2/3". With no message, only subMessage shows.
        setMessage(message == null ? subMessage : message + "\n" + subMessage);
    }

    /** With false the back key no longer closes the dialog. */
    public void setBackEnabled(boolean enable) {
        this.keyEnabled = enable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (message != null) {
            setMessage(message);
        }
        // Applies the outside-touch setting, default true, that setOutsideCancel may have changed
        // before the dialog existed.
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !keyEnabled) {
            // Returning true consumes the back key, so ProgressDialog never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
