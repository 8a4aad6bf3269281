package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.app.Activity;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.activity.ZJRCBaseActivity;

public class LockResetActivity extends ZJRCBaseActivity {

    static{
        ELibrary.getLibrary().i1("");
    }

    private Activity activity;

    private String tag = getClass().getName();

    private String password;

    private LocusPassWordView passwordView;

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
        return 0;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
    }

    /**
     * 初始化参数
     */
    @Override
    protected void initData() {
    }

    /**
     * 初始化控件监听
     */
    @Override
    protected void initListeners() {
    }

}
