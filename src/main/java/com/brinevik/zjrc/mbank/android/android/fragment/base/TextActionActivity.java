package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.view.View;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.fragment.BaseFragment;

/**
 * Implements OnClickListener itself, so it can register as the listener for its own views.
 */
public class TextActionActivity extends BaseFragment implements android.view.View.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTQxMA==");
    }
    private TextView titleText;

    private void setTitle(String title) {}

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {}

    @Override
    protected void initListeners() {}

    @Override
    protected void initData() {}

    @Override
    public void onClick(View v) {}
}
