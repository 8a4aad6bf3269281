package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;

/**
 * This activity is its own click listener, so onClick must tell views apart by id.
 */
public class ContactUsActivity extends YTBaseActivity implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTE5MA==");
    }

    private TextView firstTextView;
    private TextView secondTextView;
    private TextView thirdTextView;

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

    @Override
    public void onClick(View v) {
    }

}
