/*
 * Lets the user pick one of the cards passed in by turning a wheel of card numbers. initData reads
 * the cards, builds the name list in the same order and fills the wheel. The wheel's result goes
 * to QRCardSelectCallback and the two buttons go to their confirm and cancel listeners; each of
 * these is given this activity, with its cards and selectedIndex.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;
import com.brinevik.zjrc.mbank.android.android.view.WheelView;

import java.util.ArrayList;

/**
 * 二维码选择对应账户页面
 */
public class QRCardSelectActivity extends ZJRCBaseActivity  {
	private String tag = "QRCardSelectActivity";

	private ArrayList<String> cardNames = new ArrayList<String>();
	/**
	 * Stays an empty list when no "cards" extra arrives, so the wheel is empty and the subtitle
	 * count reads 0.
	 */
	ArrayList<QRCodeVo> cards = new ArrayList<QRCodeVo>();
	private TextView titleView;
	private TextView subtitleView;
	private WheelView cardWheel;
	int selectedIndex = 0;

	static {
		ELibrary.getLibrary().i1("MTE5NQ==");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.qr_card_select;
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.qr_card_select_title);
		subtitleView = (TextView) findViewById(R.id.qr_card_select_subtitle);
		cardWheel = (WheelView) findViewById(R.id.qr_card_select_wheel);
	}

	@Override
	/** The cards come as the extra "cards" (an ArrayList of QRCodeVo). */
	@SuppressWarnings("unchecked")
	protected void initData() {
		if (getIntent().getSerializableExtra("cards") != null) {
			cards = (ArrayList<QRCodeVo>) getIntent().getSerializableExtra("cards");
		}
		// Names are added in card order, so wheel position i names cards.get(i).
		for (QRCodeVo card : cards) {
			cardNames.add(card.getCardNo());
		}
		titleView.setText(R.string.qr_choose_card);
		subtitleView.setText(getString(R.string.qr_card_count, cards.size()));
		setupWheel();
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.qr_card_select_ok).setOnClickListener(new QRCardSelectConfirmListener(this));
		findViewById(R.id.qr_card_select_cancel).setOnClickListener(new QRCardSelectCancelListener(this));
	}

	private void setupWheel() {
		cardWheel.setItems(cardNames);
		cardWheel.setResultListener(new QRCardSelectCallback(this));
		// selectedIndex starts at 0, so the first card is shown unless the index was set before
		// this call.
		cardWheel.setSelection(selectedIndex);
	}



}
