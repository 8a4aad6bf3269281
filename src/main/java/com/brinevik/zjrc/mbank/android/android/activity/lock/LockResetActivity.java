package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.app.Activity;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.ZJRCBaseActivity;

/**
 * Sets the gesture pattern: drawn twice alike, it is saved and the lock is on (RESULT_OK).
 */
public class LockResetActivity extends ZJRCBaseActivity {

    static{
        ELibrary.getLibrary().i1("");
    }

    private Activity activity;

    private String tag = getClass().getName();

    /** The first drawing, null until it is made. */
    String password;

    LocusPassWordView passwordView;

    /**
     * 提示信息
     */
    TextView hintView;

    TextView messageView;

    /**
     * 获取布局ID
     * 
     * @return 布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_reset;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        passwordView = (LocusPassWordView) findViewById(R.id.lock_pattern);
        hintView = (TextView) findViewById(R.id.lock_hint);
        messageView = (TextView) findViewById(R.id.lock_redraw);
    }

    /**
     * 初始化参数
     */
    @Override
    protected void initData() {
        activity = this;
        titleText.setText("设置手势密码");
        hintView.setText("请绘制手势密码");
    }

    /**
     * 初始化控件监听
     */
    @Override
    protected void initListeners() {
        passwordView.setPasswordCallback(new LockResetPasswordCallback(this));
        leftButton.setOnClickListener(new LockResetClickListener(this));
        messageView.setOnClickListener(new LockResetOtherClickListener(this));
    }

}
