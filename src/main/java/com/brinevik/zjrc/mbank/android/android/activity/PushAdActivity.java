package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;

/**
 * Push广告页
 */
public class PushAdActivity extends ZJRCBaseActivity implements View.OnClickListener {
	/**
	 * getClass() returns the runtime class, so a subclass instance records its own name here.
	 */
	private String className = getClass().getName();
	private TextView titleView;
	private TextView contentView;
	private ImageView imageView;
	private CheckBox checkBox;
	private SharedPreferences preferences2;

	static {
		// Runs once, when the class is first initialised and before any instance exists.
		ELibrary.getLibrary().i1("MTE5NA==");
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

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onBackPressed() {
	}

}
