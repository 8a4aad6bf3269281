/*
 * Shows the activity_third layout only. Its view, data and listener steps are empty, so it reads
 * no input and keeps no state.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.zjrc.mbank.android.R;

public class ThirdActivity extends YTBaseActivity {

    static {
        ELibrary.getLibrary().i1("MTE5OA==");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third;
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
