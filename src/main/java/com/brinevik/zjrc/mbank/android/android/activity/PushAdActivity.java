/*
 * Shows a pushed ad whose title and content arrive as the "title" and "content" extras, which
 * SplashActivity.enterNextPage fills from its push fields. Closing it, by the close icon or by
 * Back, starts MainActivity and finishes this screen. The "never" checkbox is handed to
 * PushAdCheckedListener.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.R;

/**
 * Push广告页
 */
public class PushAdActivity extends ZJRCBaseActivity implements View.OnClickListener {
	private String className = getClass().getName();
	private TextView titleView;
	private TextView contentView;
	private ImageView imageView;
	private CheckBox checkBox;
	SharedPreferences preferences2;

	static {
		ELibrary.getLibrary().i1("MTE5NA==");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_push_ad;
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.push_ad_title);
		contentView = (TextView) findViewById(R.id.push_ad_content);
		imageView = (ImageView) findViewById(R.id.push_ad_close);
		checkBox = (CheckBox) findViewById(R.id.push_ad_never);
	}

	@Override
	protected void initData() {
		// The same "ZJRC_USER_SETTING" file where SplashActivity.checkAd reads PUSH_OPEN_FLAG, the
		// switch that decides whether an ad is fetched at all.
		preferences2 = getSharedPreferences("ZJRC_USER_SETTING", MODE_PRIVATE);
		titleView.setText(getIntent().getStringExtra("title"));
		contentView.setText(getIntent().getStringExtra("content"));
		Logger.logDebug(className, "push ad " + titleView.getText());
	}

	@Override
	protected void initListeners() {
		checkBox.setOnCheckedChangeListener(new PushAdCheckedListener(this));
		imageView.setOnClickListener(this);
	}

	/** Closing the ad opens the main window. */
	@Override
	public void onClick(View view) {
		// The view is not checked, so any click registered here, and Back through onBackPressed,
		// leads to the main window.
		startActivity(new Intent(hostActivity, MainActivity.class));
		finish();
	}

	@Override
	public void onBackPressed() {
		onClick(imageView);
	}

}
