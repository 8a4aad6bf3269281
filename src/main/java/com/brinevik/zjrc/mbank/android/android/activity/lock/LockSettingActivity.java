/*
 * Shows the gesture-lock settings from the ZJRC_USER_SETTING preferences: a check box for
 * LOCK_OPEN_FLAG, and an options area shown only while the flag is true. Checking the box or
 * tapping change opens LockResetActivity for a result. Every return from it re-reads the flag
 * through initViews3, so the box shows what was saved rather than what was tapped.
 */
package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.ZJRCBaseActivity;

/**
 * Turns the gesture lock on (a pattern is set first) or off, and changes the pattern.
 */
public class LockSettingActivity extends ZJRCBaseActivity implements
        View.OnClickListener {

    static{
        ELibrary.getLibrary().i1("");
    }

    /**
     * Opened in initData, and read by initViews3 and by LockSettingCheckedChangeListener.
     */
    SharedPreferences prefs;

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
        return R.layout.activity_lock_setting;
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        // The request code and result are ignored. A canceled setup leaves LOCK_OPEN_FLAG false,
        // so the box is unchecked again.
        initViews3();
    }

    @Override
    protected void initViews() {
        lockCheckBox = (CheckBox) findViewById(R.id.lock_setting_check);
        optionsLayout = (LinearLayout) findViewById(R.id.lock_setting_options);
    }

    @Override
    protected void initData() {
        prefs = getSharedPreferences("ZJRC_USER_SETTING", MODE_PRIVATE);
        titleText.setText("手势密码");
        initViews3();
    }

    @Override
    protected void initListeners() {
        lockCheckBox.setOnCheckedChangeListener(new LockSettingCheckedChangeListener(this));
        leftButton.setOnClickListener(new LockSettingClickListener(this));
        findViewById(R.id.lock_setting_change).setOnClickListener(this);
    }

    /**
     * "Change the pattern".
     */
    @Override
    public void onClick(View v) {
        // Request code 2. LOCK_PASSWORD changes only when the new pattern is drawn twice alike.
        startActivityForResult(new Intent(this, LockResetActivity.class), 2);
    }

    /**
     * Shows the lock as the settings hold it.
     */
    void initViews3() {
        boolean on = prefs.getBoolean("LOCK_OPEN_FLAG", false);
        // If the listener fires here, it sees the same state as the flag. When the box is on, no
        // setup opens; when it is off, false is only written again.
        lockCheckBox.setChecked(on);
        optionsLayout.setVisibility(on ? View.VISIBLE : View.GONE);
    }
}
