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
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.listener.DeviceBindListener;
import com.brinevik.zjrc.mbank.android.listener.SmsCodeListener;

import org.json.JSONObject;

/**
 * View group for the device binding form on the login screen, holding the activity and payload
 * passed in. It is also the form that the SMS observer fills with the code (inputField).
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
    /** Sends the SMS code. */
    private Button sendButton;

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

    /**
     * The dialog that shows this form, which a successful binding closes.
     */
    public void setBindView(AlertDialog dialog){
        bindListener.setAlertDialog(dialog);
    }

    /**
     * The form: where the code goes, the code field (typed on the secure number keyboard or filled
     * from the SMS), the send-code and the bind buttons.
     *
     * @param password the login password, encrypted
     * @param token the binding key the login gave
     * @param customerId the customer number
     * @param phoneNumber the customer's mobile number
     */
    public View createView(String password, final String token, final String customerId, final String phoneNumber) {
        contentView = View.inflate(context, R.layout.device_bind_view, null);
        titleView = (TextView) contentView.findViewById(R.id.bind_title);
        messageView = (TextView) contentView.findViewById(R.id.bind_message);
        inputField = (EditText) contentView.findViewById(R.id.bind_code);
        sendButton = (Button) contentView.findViewById(R.id.bind_send);
        okButton = (Button) contentView.findViewById(R.id.bind_ok);
        String tail = phoneNumber.length() > 4 ? phoneNumber.substring(phoneNumber.length() - 4) : phoneNumber;
        titleView.setText("客户号：" + customerId);
        messageView.setText("验证码将发送到尾号为" + tail + "的手机");
        inputField.setShowSoftInputOnFocus(false);
        inputField.setOnTouchListener(new DeviceBindTouchListener(this));
        JSONObject request = new JSONObject();
        try {
            request.put("mobile", phoneNumber);
            request.put("cusNo", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        smsCodeListener = new SmsCodeListener(handler, context, request.toString(), inputField, phoneNumber,
                phoneNumber, sendButton);
        sendButton.setOnClickListener(smsCodeListener);
        bindListener = new DeviceBindListener(inputField, context, handler, loginActivity, phoneNumber, password,
                token, payload);
        okButton.setOnClickListener(bindListener);
        return contentView;
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {    }

    SafeKeyboardDialog keyboard;
}
