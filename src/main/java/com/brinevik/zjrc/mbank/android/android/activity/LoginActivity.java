package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.YTSafeEditText;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.android.entity.login.CodeResponse;
import com.brinevik.zjrc.mbank.android.android.entity.login.LoginInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.utils.FloatingTipManager;
import com.brinevik.zjrc.mbank.android.utils.sms.SmsObserver;

import org.json.JSONObject;

/**
 * Login screen that is its own click and touch listener, so onClick and onTouch must tell views
 * apart by the view passed in.
 */
public class LoginActivity extends ZJRCBaseActivity implements View.OnClickListener, View.OnTouchListener {
    static {
        ELibrary.getLibrary().i1("MTE5Mg==");
    }

    AlertDialog dialog;
    AlertDialog.Builder dialogBuilder;
    Handler handler;
    UserLoginInfo userLoginInfo;
    String accountNumber;
    /**
     * application and preferences start null, so nothing may use them before they are assigned.
     */
    private MainApplication application = null;
    private EditText accountEdit;
    private YTSafeEditText codeEdit;
    private LinearLayout contentLayout;
    private ImageView iconView;
    private ImageView closeView;
    private String loginName;
    private String loginPassword;
    private CheckBox checkBox;
    private String pendingCode;
    private TextView messageView;
    private YTSafeEditText passwordEdit;
    private SharedPreferences preferences = null;
    private Button loginButton;
    private FloatingTipManager tipManager;
    private String tag = "LoginActivity";
    String tempName = "";
    String token;

    private String getAccount(Activity activity) {
        return null;
    }

    private void handleCodeResponse(String url, String method, CodeResponse response) {
    }

    /**
     * Static, so the result depends only on the character passed in.
     */
    private static boolean isValidChar(char ch) {
        return false;
    }

    private int getTextLength(String text) {
        return 0;
    }

    private boolean isValidAccount(String account) {
        return false;
    }

    private int getPasswordLevel(String password) {
        return 0;
    }

    private void resetFields() {
    }

    private void setupViews() {
    }

    private void loadCaptcha() {
    }

    SmsObserver smsObserver;

    private void setupSmsObserver() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Two overloads: this one takes only the JSON, and the next one also takes a parsed
     * LoginInfoResponse.
     */
    public void processLogin(JSONObject jsonObject) {
    }

    public void processLogin(JSONObject jsonObject, LoginInfoResponse response) {
    }

    @Override
    protected void initViews() {
    }

    public void processResponse(JSONObject response) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onPause() {
    }

    @Override
    protected void onResume() {
    }

    @Override
    protected void onStop() {
    }
}
