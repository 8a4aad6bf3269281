package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;

public class LockActivity extends YTBaseActivity {

    static{
        ELibrary.getLibrary().i1("");
    }

    private MainApplication app;
    private String tag = getClass().getName();


    private TextView titleView;

    private LocusPassWordView passwordView;

    private TextView hintView;

    private Activity activity;

    int mode = 1;

    /**
     * 初始化参数
     */
    @Override
    protected void initData() {
    }

    public void initViews2() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle arg1) {
    }

    @Override
    protected void onDestroy() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
    }
}
