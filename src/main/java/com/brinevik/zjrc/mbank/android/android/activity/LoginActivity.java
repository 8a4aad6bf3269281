/*
 * Runs the account login. initData builds the handler, the login store and the tip manager, fills
 * the form from the remembered account and loads a captcha image. A click on the login button
 * validates the three fields, posts a progress runnable and requests the confused codes.
 * handleCodeResponse then posts the login form, and processLogin with a parsed reply either ends
 * the login or posts the binding step, after which the one-argument processLogin fills the session
 * through processResponse. Fields carry values between these steps: loginName, loginPassword and
 * pendingCode for the form, and secret, bindFlag and bindKey for the binding.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.google.gson.Gson;
import com.brinevik.android.view.keyboard.YTSafeEditText;
import com.brinevik.http.CaptchaLoader;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.log.Logger;
import com.brinevik.mbank.util.security.AesUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.android.entity.login.CodeResponse;
import com.brinevik.zjrc.mbank.android.android.entity.login.LoginInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserInfoVo;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.Base64Util;
import com.brinevik.zjrc.mbank.android.utils.FloatingTipManager;
import com.brinevik.zjrc.mbank.android.utils.UserSession;
import com.brinevik.zjrc.mbank.android.utils.iukey.DeviceInfo;
import com.brinevik.zjrc.mbank.android.utils.sms.SmsObserver;

import org.apache.http.cookie.Cookie;

import org.json.JSONObject;

/**
 * Login screen that is its own click and touch listener, so onClick and onTouch must tell views
 * apart by the view passed in. A login asks for the confused codes, then posts the account, the
 * password encrypted with them, the captcha and the device; a device that is not bound yet is
 * offered the binding before the login is done. The caller gets RESULT_OK.
 */
public class LoginActivity extends ZJRCBaseActivity implements View.OnClickListener, View.OnTouchListener {
    static {
        ELibrary.getLibrary().i1("MTE5Mg==");
    }

    AlertDialog dialog;
    AlertDialog.Builder dialogBuilder;
    /**
     * Created in initData, so runnables posted through it run on the thread that ran initData.
     * onClick and processLogin both post through it, so it must exist before either runs.
     */
    Handler handler;
    UserLoginInfo userLoginInfo;
    String accountNumber;
    private MainApplication application = null;
    private EditText accountEdit;
    private YTSafeEditText codeEdit;
    LinearLayout contentLayout;
    ImageView iconView;
    private ImageView closeView;
    String loginName;
    String loginPassword;
    CheckBox checkBox;
    /**
     * The captcha answer read on the login click; it stays here until handleCodeResponse sends it.
     */
    private String pendingCode;
    private TextView messageView;
    private YTSafeEditText passwordEdit;
    /**
     * The login store named by AppConfig.loginStoreName, opened in initData. It is separate from
     * the base activity's preferences, which receive the branch number.
     */
    private SharedPreferences preferences = null;
    private Button loginButton;
    private FloatingTipManager tipManager;
    private String tag = "LoginActivity";
    String tempName = "";
    String token;
    /** "1" when this customer has bound as many devices as allowed. */
    String bindFlag;
    /** The binding key the login gave (session_equipNo). */
    String bindKey;
    /** The login password, which the binding sends again (encrypted). */
    String secret;
    AlertDialog bindDialog;
    AlertDialog.Builder alertBuilder;

    /**
     * The remembered account, "" when none is remembered.
     */
    private String getAccount(Activity activity) {
        // An account saved while remember was off is ignored: when remember is false the result is
        // "" whatever the account key holds.
        SharedPreferences prefs = activity.getSharedPreferences(AppConfig.loginStoreName, MODE_PRIVATE);
        return prefs.getBoolean("remember", false) ? prefs.getString("account", "") : "";
    }

    /**
     * Posts the login: the password is encrypted (AES) with the four confused codes as the key.
     */
    void handleCodeResponse(String url, String method, CodeResponse response) {
        // Nothing here reads the form, so loginName and loginPassword must already be set when
        // this runs.
        secret = loginPassword;
        RequestParams params = new RequestParams(0);
        params.put("method", method);
        params.put("account", loginName);
        try {
            // The key text is built from the four codes in order and its UTF-8 bytes go to
            // AesUtil.toKey; the cipher bytes are Base64 encoded into the password parameter.
            String key = response.getConfusedCode1() + response.getConfusedCode2()
                    + response.getConfusedCode3() + response.getConfusedCode4();
            params.put("password", Base64Util.encode(AesUtil.encrypt(loginPassword.getBytes("UTF-8"),
                    AesUtil.toKey(key.getBytes("UTF-8")))));
        } catch (Exception e) {
            Logger.logError(tag, "encrypt", e);
            progressDialog.dismiss();
            showToast("登录失败，请稍后重试");
            return;
        }
        params.put("captcha", pendingCode);
        params.put("deviceNo", deviceNo);
        params.put("deviceInfo", deviceInfo);
        HttpManager.postFormWithContext(this, url, params.toString(),
                new LoginInfoCallback(this, LoginInfoResponse.class));
    }

    private static boolean isValidChar(char ch) {
        // Accepts ASCII digits and letters only; every other character fails, including non-ASCII
        // letters.
        return (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * Length in display units: a character outside ASCII counts twice.
     */
    private int getTextLength(String text) {
        // For example, "ab" gives 2, and "a" followed by one CJK character gives 3.
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }

    /**
     * Letters and digits only, 1 to 30 of them.
     */
    private boolean isValidAccount(String account) {
        // isValidChar rejects non-ASCII, so an account that passes has one unit per character and
        // the limit works out to 30 characters. An empty trimmed account gives 0 and fails.
        int length = getTextLength(account);
        if (length == 0 || length > 30) {
            return false;
        }
        for (int i = 0; i < account.length(); i++) {
            if (!isValidChar(account.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 0 to 3: how many of digits, letters and other characters the password mixes.
     */
    private int getPasswordLevel(String password) {
        boolean digit = false, letter = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char ch = password.charAt(i);
            // Digits are tested first, so the second branch only catches letters. For example,
            // "abc123" gives 2, "abc12!" gives 3 and "" gives 0.
            if (ch >= '0' && ch <= '9') {
                digit = true;
            } else if (isValidChar(ch)) {
                letter = true;
            } else {
                other = true;
            }
        }
        return (digit ? 1 : 0) + (letter ? 1 : 0) + (other ? 1 : 0);
    }

    /**
     * Clears the password and the captcha, whose answer is spent.
     */
    void resetFields() {
        passwordEdit.inputKey("", 0);
        codeEdit.inputKey("", 0);
    }

    private void setupViews() {
        String account = getAccount(this);
        accountEdit.setText(account);
        // The box starts checked exactly when a non-empty remembered account came back.
        checkBox.setChecked(account.length() > 0);
        // pagtitle is an optional intent extra. When it is present it fills the message line and
        // makes it visible; otherwise the line keeps its layout visibility.
        String pageTitle = getIntent().getStringExtra("pagtitle");
        if (pageTitle != null) {
            messageView.setText(pageTitle);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    void loadCaptcha() {
        // Each call requests a new image. It runs on a tap on the image, at start-up and after a
        // failed login, whose captcha answer is spent.
        CaptchaLoader.getInstance().load(UrlConfig.getMbankUrl("ImageCoder"), new LoginImageCallback(this));
    }

    SmsObserver smsObserver;

    private void setupSmsObserver() {
        // Registers only an observer that has already been assigned. onResume calls this method,
        // and onPause and onStop unregister the observer.
        if (smsObserver != null) {
            getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Two overloads: this one takes only the JSON, and the next one also takes a parsed
     * LoginInfoResponse. This one ends a login whose device is bound: the session is filled and the
     * caller gets RESULT_OK.
     */
    public void processLogin(JSONObject jsonObject) {
        // processResponse runs before finish, so the session is filled before the caller receives
        // RESULT_OK.
        processResponse(jsonObject);
        setResult(RESULT_OK);
        finish();
    }

    public void processLogin(JSONObject jsonObject, LoginInfoResponse response) {
        // Any code other than "0" counts as a failure: the server's RspMsg (or the default text)
        // is shown, the password and captcha are cleared, a new captcha is loaded and the screen
        // stays open for another try.
        if (!"0".equals(response.getRspCode())) {
            showToast(jsonObject.optString("RspMsg", "登录失败"));
            resetFields();
            loadCaptcha();
            return;
        }
        // The branch number goes to the base activity's preferences and the SMS number to the sms
        // store; both writes happen only after a successful reply.
        super.preferences.edit().putString("LOGIN_BRANCH_NO", response.getBranchNo()).commit();
        getSharedPreferences("sms", MODE_PRIVATE).edit().putString("smsno", response.getZJRCU_SMS_NO()).commit();
        // The remember flag and the account are written together. With the box unchecked the
        // account is stored as "", which getAccount would ignore anyway.
        SharedPreferences.Editor editor = preferences.edit().putBoolean("remember", checkBox.isChecked());
        editor.putString("account", checkBox.isChecked() ? loginName : "").commit();
        // "1" means the device is already bound, so the login ends at once. Any other value stores
        // the binding data and posts LoginBindRunnable through the handler, passing it the reply
        // for the later onDeviceBound call.
        if ("1".equals(response.getIsBind())) {
            processLogin(jsonObject);
        } else {
            bindFlag = response.getIsMaxBind();
            bindKey = response.getSession_equipNo();
            handler.post(new LoginBindRunnable(this, jsonObject, response));
        }
    }

    /**
     * Called by the bind task once the device is bound.
     */
    public void onDeviceBound(JSONObject jsonObject) {
        processLogin(jsonObject);
    }

    @Override
    protected void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.login_content);
        closeView = (ImageView) findViewById(R.id.login_close);
        messageView = (TextView) findViewById(R.id.login_message);
        accountEdit = (EditText) findViewById(R.id.login_account);
        passwordEdit = (YTSafeEditText) findViewById(R.id.login_password);
        codeEdit = (YTSafeEditText) findViewById(R.id.login_captcha);
        iconView = (ImageView) findViewById(R.id.login_captcha_image);
        checkBox = (CheckBox) findViewById(R.id.login_remember);
        loginButton = (Button) findViewById(R.id.login_button);
    }

    /**
     * Fills the session from the login answer: UserLoginInfo (with the key device, if the customer
     * has one) and the user info that the web pages read.
     */
    public void processResponse(JSONObject response) {
        // optString gives "" for any missing key, except the user name, which falls back to the
        // login name.
        userLoginInfo = UserLoginInfo.getInstances();
        userLoginInfo.setLoginStatus(true);
        userLoginInfo.setAccountNo(loginName);
        userLoginInfo.setLogonid(loginName);
        userLoginInfo.setCustNo(response.optString("CUS_NO"));
        userLoginInfo.setUserName(response.optString("CUST_NAME", loginName));
        userLoginInfo.setPhoneNo(response.optString("MOBILE"));
        userLoginInfo.setUserType(response.optString("CUS_TYPE"));
        userLoginInfo.setBranchNo(response.optString("branchNo"));
        userLoginInfo.setLastLogonTime(response.optString("LAST_LOGIN_DATE"));
        userLoginInfo.setLoginJson(response);
        // If more than one JSESSIONID cookie is present, the last one read is the one kept.
        for (Cookie cookie : HttpManager.getCookies()) {
            if ("JSESSIONID".equals(cookie.getName())) {
                userLoginInfo.setSessionId(cookie.getValue());
            }
        }
        Gson gson = new Gson();
        // deviceInfo stays null when the reply has no object under that key. The whole reply is
        // also mapped by Gson onto UserInfoVo.
        JSONObject device = response.optJSONObject("deviceInfo");
        userLoginInfo.setDeviceInfo(device == null ? null : gson.fromJson(device.toString(), DeviceInfo.class));
        UserSession.getInstance().setUserInfo(gson.fromJson(response.toString(), UserInfoVo.class));
    }

    @Override
    protected void initData() {
        // handler and tipManager are created here because onClick and processLogin use them.
        // titleText is checked for null before its text is set.
        handler = new Handler();
        application = MainApplication.getInstance();
        preferences = getSharedPreferences(AppConfig.loginStoreName, MODE_PRIVATE);
        tipManager = new FloatingTipManager(this);
        if (titleText != null) {
            titleText.setText("登录");
        }
        setupViews();
        loadCaptcha();
    }

    @Override
    protected void initListeners() {
        loginButton.setOnClickListener(this);
        iconView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // The content layout uses this activity as its touch listener; see onTouch.
        contentLayout.setOnTouchListener(this);
        checkBox.setOnCheckedChangeListener(new LoginCheckedListener(this));
        // Both secure fields use the same keyboard-state listener class, each with its own
        // instance.
        passwordEdit.setKeyboardStateListener(new LoginKeyboardListener(this));
        codeEdit.setKeyboardStateListener(new LoginKeyboardListener(this));
    }

    /**
     * A touch on the form outside the fields hides the system keyboard and the tip.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
            tipManager.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the layout and its children still
        // receive it.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity because this single listener serves three views.
        if (v == iconView) {
            loadCaptcha();
        } else if (v == closeView) {
            finish();
        } else if (v == loginButton) {
            String account = accountEdit.getText().toString().trim();
            // getRealText may be null, so it is read as "" and the length checks below treat it as
            // empty.
            String password = passwordEdit.getRealText() == null ? "" : passwordEdit.getRealText();
            pendingCode = codeEdit.getRealText() == null ? "" : codeEdit.getRealText();
            // Checks run in the order account, password, captcha. Only the first failing field
            // gets a tip, and nothing is sent.
            if (!isValidAccount(account)) {
                tipManager.show(accountEdit, "请输入正确的登录账号");
            } else if (password.length() == 0) {
                tipManager.show(passwordEdit, "请输入登录密码");
            } else if (pendingCode.length() == 0) {
                tipManager.show(codeEdit, "请输入验证码");
            } else {
                tipManager.dismiss();
                // The progress runnable is posted before the request, so it runs on a later
                // handler turn. The account and password travel with LoginCodeCallback to the next
                // step.
                handler.post(new LoginProgressRunnable(this));
                HttpManager.postFormWithContext(this, UrlConfig.getMbankUrl("CONFUSED_CODE_URL"), "",
                        new LoginCodeCallback(this, CodeResponse.class, account, password));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both onPause and onStop unregister, matching the registration in onResume.
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupSmsObserver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }
}
