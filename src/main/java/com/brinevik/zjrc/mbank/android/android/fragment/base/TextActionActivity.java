package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.ContactUsActivity;
import com.brinevik.zjrc.mbank.android.android.activity.CustomBannerActivity;
import com.brinevik.zjrc.mbank.android.android.activity.lock.LockSettingActivity;

/**
 * Implements OnClickListener itself, so it can register as the listener for its own views.
 */
public class TextActionActivity extends BaseFragment implements android.view.View.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTQxMA==");
    }
    private TextView titleText;

    private void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text_action;
    }

    @Override
    protected void initViews() {
        titleText = (TextView) findView(R.id.text_action_title);
    }

    @Override
    protected void initListeners() {
        findView(R.id.text_action_back).setOnClickListener(this);
        findView(R.id.text_action_lock).setOnClickListener(this);
        findView(R.id.text_action_banner).setOnClickListener(this);
        findView(R.id.text_action_contact).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.personal_title));
    }

    /** Each row opens its settings page; the back button closes the personal settings. */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_action_lock:
                startActivity(new Intent(activity, LockSettingActivity.class));
                break;
            case R.id.text_action_banner:
                startActivity(new Intent(activity, CustomBannerActivity.class));
                break;
            case R.id.text_action_contact:
                startActivity(new Intent(activity, ContactUsActivity.class));
                break;
            default:
                activity.finish();
                break;
        }
    }
}
