package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.http.HttpManager;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

/**
 * The lock screen: the pattern saved in ZJRC_USER_SETTING ("LOCK_PASSWORD") opens it. After the
 * last wrong try, or when the user forgot the pattern, the user is logged out and logs in again.
 */
public class LockActivity extends YTBaseActivity {

    static{
        ELibrary.getLibrary().i1("");
    }

    private MainApplication app;
    private String tag = getClass().getName();


    private TextView titleView;

    LocusPassWordView passwordView;

    TextView hintView;

    private Activity activity;

    int mode = 1;

    /** Wrong patterns left before the logout. */
    int tries = 5;

    /**
     * 初始化参数
     */
    @Override
    protected void initData() {
        app = MainApplication.getInstance();
        activity = this;
        initViews2();
    }

    public void initViews2() {
        titleView.setText("手势解锁");
        hintView.setText("请绘制解锁图案");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.lock_title);
        passwordView = (LocusPassWordView) findViewById(R.id.lock_pattern);
        hintView = (TextView) findViewById(R.id.lock_hint);
    }

    @Override
    protected void initListeners() {
        passwordView.setPasswordCallback(new LockActivityPasswordCallback(this));
        findViewById(R.id.lock_forgot).setOnClickListener(new LockActivityClickListener(this));
    }

    /**
     * Back does not pass the lock: the app goes to the background.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle arg1) {
        super.onCreate(arg1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Logs out at the server; LockActivityResponseHandler goes on to the login.
     */
    void logout() {
        HttpManager.postForm(UrlConfig.getMbankUrl("LOGOUT_URL"), "method=logOut", new LockActivityResponseHandler(this));
    }
}
