package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;

public class ThirdActivity extends YTBaseActivity {

    static {
        // Runs once, when the class is first initialised.
        ELibrary.getLibrary().i1("MTE5OA==");
    }

    @Override
    protected int getLayoutId() {
        return 0;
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
}
