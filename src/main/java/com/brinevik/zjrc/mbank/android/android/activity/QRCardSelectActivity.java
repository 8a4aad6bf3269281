package com.brinevik.zjrc.mbank.android.android.activity;

import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;
import com.brinevik.zjrc.mbank.android.android.view.WheelView;

import java.util.ArrayList;

/**
 * 二维码选择对应账户页面
 */
public class QRCardSelectActivity extends ZJRCBaseActivity  {
	private String tag = "QRCardSelectActivity";

	/**
	 * Kept alongside cards. Both lists start empty.
	 */
	private ArrayList<String> cardNames = new ArrayList<String>();
	private ArrayList<QRCodeVo> cards = new ArrayList<QRCodeVo>();
	private TextView titleView;
	private TextView subtitleView;
	private WheelView cardWheel;
	/**
	 * Starts at 0, the first entry. Check that a list is non-empty before indexing it with this
	 * value.
	 */
	private int selectedIndex = 0;

	static {
		// Runs once, when the class is first initialised.
		ELibrary.getLibrary().i1("MTE5NQ==");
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

	private void setupWheel() {
	}



}
