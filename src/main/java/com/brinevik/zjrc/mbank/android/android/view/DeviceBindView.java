package com.brinevik.zjrc.mbank.android.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.SafeKeyboardDialog;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.listener.DeviceBindListener;
import com.brinevik.zjrc.mbank.android.listener.SmsCodeListener;

import org.json.JSONObject;

/**
 * View group for the device binding form on the login screen, holding the activity and payload
 * passed in.
 */
public class DeviceBindView extends ViewGroup{
    /**
     * A no-argument Handler binds to the looper of the constructing thread, so build this view on
     * the main thread.
     */
    private Handler handler = new Handler();
    private View contentView;
    public EditText inputField;
    private Button okButton;
    private LoginActivity loginActivity;
    private TextView titleView, messageView;
    private SmsCodeListener smsCodeListener;
    private JSONObject payload;
    private DeviceBindListener bindListener;
    private Context context = null;
    private Button cancelButton;

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("MTU2MA==");
    }

    public DeviceBindView(Context context, LoginActivity activity, JSONObject payload){
        super(context);
        this.context = context;
        this.loginActivity = activity;
        this.payload = payload;
    }

    public void setBindView(AlertDialog dialog){    }

    public View createView(String title, final String message, final String phoneNumber, final String customerId) {
        return null;
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {    }

    SafeKeyboardDialog keyboard;
}
