package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;
import android.widget.Button;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.android.view.keyboard.YTSafeEditText;

/**
 * Four YTSafeEditText inputs and five buttons. The shared click listener is built as a field
 * initializer, before any view exists.
 */
public class KeyboardActivity extends YTBaseActivity {
    static {
        ELibrary.getLibrary().i1("MTE5MQ==");
    }

    private View.OnClickListener clickListener = new KeyboardClickListener2(this);
    private Button buttonFive;
    private Button buttonFour;
    private Button buttonOne;
    private Button buttonThree;
    private Button buttonTwo;
    private YTSafeEditText inputFour;
    private YTSafeEditText inputOne;
    private YTSafeEditText inputThree;
    private YTSafeEditText inputTwo;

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
