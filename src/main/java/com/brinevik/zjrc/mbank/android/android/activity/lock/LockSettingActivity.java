package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.activity.ZJRCBaseActivity;

public class LockSettingActivity extends ZJRCBaseActivity implements
        View.OnClickListener {

    static{
        ELibrary.getLibrary().i1("");
    }

    private SharedPreferences prefs;

    private String tag = getClass().getName();

    private CheckBox lockCheckBox;

    private LinearLayout optionsLayout;

    /**
     * 获取布局ID
     * 
     * @return 布局ID
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View v) {
    }

    private void initViews3() {
    }
}
