/*
 * Shows a payment QR code for one of the device's cards and watches for an order on it. initData
 * asks for the card list, and CardInfoCallback or a card pick leads to showQrCode. That method
 * draws the code, records cardNo, adds the code to QrCodeManager and, when resumed, starts two
 * Timers. Their tasks post 4097 and 4098 to handler, which runs qrQueryRunning (new code every 60
 * s) and queryResultRunning (order query every 5 s) on its own thread. A non-empty payStatus marks
 * a shown result: showPayResult stops the timers, onResume does not restart them, and cancel
 * starts over through resetView.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.common.zxing.ShowBarcodeActivity;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.util.DeviceInfoUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.CardInfo;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;
import com.brinevik.zjrc.mbank.android.android.entity.QrOrderInfo;
import com.brinevik.zjrc.mbank.android.android.widget.MessageDialog;
import com.brinevik.zjrc.mbank.android.android.widget.WheelDialog;

import com.brinevik.zjrc.mbank.android.consts.QrCodeManager;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class QRPayFragment extends
		BaseFragment implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MTIwMw==");
	}

	/**
	 * Package-visible so ResendCodeRunnable can give the link back after a manual refresh.
	 */
	TextView refreshText;
	private LinearLayout headerLayout;
	private LinearLayout contentLayout;
	private TextView statusText;
	private TextView amountText;
	private TextView tipText;
	private TextView timerText;
	private Button cancelButton;
	private ImageView qrCodeImage;
	private ImageView logoImage;

	private ImageView bannerImage;
	private Timer resultTimer;
	private TimerTask resultTask;
	/**
	 * Cleared by stopTimers. A 4098 message the timer thread sends after stopTimers has removed
	 * the queued ones finds it false and sends no query.
	 */
	private boolean resultRunning = true;
	private Timer queryTimer;
	private TimerTask queryTask;
	/**
	 * Also cleared by QRCodeVoRequestCallback on a failed refresh, which pauses timed refreshes
	 * until its dialog is answered.
	 */
	boolean queryRunning = true;
	/**
	 * The result or confirmation dialog last shown, by this class or by QrOrderInfoCallback.
	 */
	MessageDialog loadingDialog2;
	WheelDialog payDialog;

	/**
	 * Null until a code is shown; onResume starts no timers while it is null.
	 */
	private String cardNo;
	/**
	 * The code last queried; QrOrderInfoCallback drops answers for any other code.
	 */
	String orderNo;
	/**
	 * Empty while no order result is shown. Otherwise it holds the requestUrl of the last order
	 * answer, which QRPayConfirmDialogCallback also uses as its address.
	 */
	String payStatus = "";
	/**
	 * Created with the fragment, so its messages run on the thread that created it.
	 */
	Handler handler = new QRPayFragmentHandler(this);
	/**
	 * 60 000 ms between code refreshes against 5 000 ms between order queries, so one code draws
	 * about 12 order queries before the next refresh.
	 */
	private final int queryIntervalMs = 60 * 1000;
	private final int resultIntervalMs = 5 * 1000;

	@Override
	public int getLayoutId() {
		return R.layout.qr_pay;
	}

	@Override
	protected void initViews() {
		headerLayout = (LinearLayout) findView(R.id.qr_pay_header);
		contentLayout = (LinearLayout) findView(R.id.qr_pay_content);
		statusText = (TextView) findView(R.id.qr_pay_status);
		amountText = (TextView) findView(R.id.qr_pay_amount);
		tipText = (TextView) findView(R.id.qr_pay_card);
		timerText = (TextView) findView(R.id.qr_pay_time);
		refreshText = (TextView) findView(R.id.qr_pay_refresh);
		cancelButton = (Button) findView(R.id.qr_pay_cancel);
		qrCodeImage = (ImageView) findView(R.id.qr_pay_code);
		logoImage = (ImageView) findView(R.id.qr_pay_logo);
		bannerImage = (ImageView) findView(R.id.qr_pay_banner);
	}

	/** Asks for the cards this device pays with; CardInfoCallback shows the code of one. */
	@Override
	protected void initData() {
		statusText.setText(R.string.qr_loading);
		RequestParams params = new RequestParams(1);
		// The request identifies the device by its MAC address.
		params.put("mobileMac", DeviceInfoUtil.getMacAddress(activity));
		HttpManager.getWithParamsNoTag(UrlConfig.getMbankUrl("Query_QrCode_CardList_Url"), params,
				new CardInfoCallback(this, CardInfo.class));
	}

	@Override
	protected void initListeners() {
		headerLayout.setOnClickListener(this);
		refreshText.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/** Leaves a shown result for a new code of the same card. */
	protected void resetView() {
		payStatus = "";
		amountText.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		cancelButton.setText(R.string.qr_cancel);
		onClick(refreshText);
	}

	/** 8193: back from the login the card list asked for. */
	@Override
	public void onActivityResult(final int requestCode,
								 final int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and a cancelled login change nothing here.
		if (requestCode == 8193 && resultCode == Activity.RESULT_OK) {
			initData();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Without a card there is nothing to poll, and a shown result means polling has ended.
		if (cardNo != null && payStatus.length() == 0) {
			startTimers();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		// Polling stops while the page is not in front. onStop and onDestroy repeat this, which is
		// harmless because stopTimers checks for null.
		stopTimers();
		super.onPause();
	}

	@Override
	public void onStop() {
		stopTimers();
		super.onStop();
	}

	@Override
	public void onClick(View view) {
		if (view == refreshText) {
			// Stays blocked until ResendCodeRunnable runs, so repeated taps cannot send
			// overlapping refreshes.
			refreshText.setClickable(false);
			refreshText.setText(R.string.qr_refreshing);
			HttpManager.getWithParamsNoTag(UrlConfig.getMbankUrl("REFRESH_QRCODE_URL"), codeParams(),
					new QRCodeVoCallback(this, QRCodeVo.class));
		} else if (view == headerLayout) {
			initData();
		} else if (view == cancelButton) {
			// With a result shown, the button starts a new code; otherwise it leaves the page.
			if (payStatus.length() > 0) {
				resetView();
			} else {
				activity.onBackPressed();
			}
		}
	}

	/**
	 * The same parameters serve the manual and the timed refresh.
	 */
	private RequestParams codeParams() {
		RequestParams params = new RequestParams(1);
		params.put("cardNo", cardNo);
		params.put("mobileMac", DeviceInfoUtil.getMacAddress(activity));
		return params;
	}

	/** Draws the code URL as a QR code and keeps it for the order queries. */
	void showQrCode(QRCodeVo qrCodeVo) {
		// A null answer, a null URL or an empty URL only raises a toast; cardNo, the image and the
		// timers stay as they were.
		if (qrCodeVo == null || qrCodeVo.getCodeUrl() == null || qrCodeVo.getCodeUrl().length() == 0) {
			showError(getString(R.string.qr_no_code));
			return;
		}
		cardNo = qrCodeVo.getCardNo();
		// QrCodeManager supplies getCurrentCode for the order queries. Its codes are cleared on a
		// new card or a successful payment.
		QrCodeManager.getInstance().addQrCode(qrCodeVo);
		// 240 dp in pixels; for example, a density of 2.0 gives 480 px.
		int size = (int) (240 * getResources().getDisplayMetrics().density);
		qrCodeImage.setImageBitmap(ShowBarcodeActivity.createQrCode(qrCodeVo.getCodeUrl(), size));
		tipText.setText(getString(R.string.qr_card, cardNo));
		// The time the code was drawn, as HH:mm:ss.
		timerText.setText(getString(R.string.qr_code_time, new SimpleDateFormat("HH:mm:ss").format(new Date())));
		statusText.setText(R.string.qr_show_to_cashier);
		statusText.setTextColor(Color.DKGRAY);
		// A code arriving while paused starts nothing here. onResume starts the timers later,
		// because cardNo is now set, as long as no result is shown.
		if (isResumed()) {
			startTimers();
		}
	}

	/** The card chosen on the wheel or on QRCardSelectActivity. */
	public void onEvent(QRCodeVo qrCodeVo) {
		// Codes of the previous card are dropped so the queries stop asking about them. payStatus
		// is cleared so onResume can poll again.
		QrCodeManager.getInstance().clearAll();
		payStatus = "";
		amountText.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		cancelButton.setText(R.string.qr_cancel);
		showQrCode(qrCodeVo);
	}

	void showError(String errorMsg) {
		showShortToast(errorMsg);
	}

	/** Asks whether a cashier placed an order on one of the codes still payable. */
	void queryOrder(String orderNo) {
		RequestParams params = new RequestParams(1);
		// The code string goes as "qrCode"; the callback keeps it to match the answer against
		// orderNo.
		params.put("qrCode", orderNo);
		HttpManager.getWithParamsNoTag(UrlConfig.getMbankUrl("Check_QrCode_Statue_Url"), params,
				new QrOrderInfoCallback(this, QrOrderInfo.class, orderNo));
	}

	private void startTimers() {
		// Stopping first means a second call, such as showQrCode followed by onResume, leaves one
		// pair of timers, not two. With schedule(task, delay, period), the first tick comes one
		// full period after the start.
		stopTimers();
		queryRunning = true;
		resultRunning = true;
		queryTimer = new Timer();
		queryTask = new QueryQrCodeTask(this);
		queryTimer.schedule(queryTask, queryIntervalMs, queryIntervalMs);
		resultTimer = new Timer();
		resultTask = new QueryResultTask(this);
		resultTimer.schedule(resultTask, resultIntervalMs, resultIntervalMs);
	}

	private void stopTimers() {
		queryRunning = false;
		resultRunning = false;
		if (queryTimer != null) {
			queryTimer.cancel();
			queryTimer = null;
		}
		if (resultTimer != null) {
			resultTimer.cancel();
			resultTimer = null;
		}
		// Ticks already queued on the handler are dropped.
		handler.removeMessages(4097);
		handler.removeMessages(4098);
	}

	void resultPayFail(String payResult) {
		showPayResult(getString(R.string.qr_pay_fail), payResult, false, true);
	}

	/** Puts the result in place of the code; with isShowDialog it is also told in a dialog. */
	void showPayResult(String title, String message,
			boolean isPaySuccess, boolean isShowDialog) {
		// Polling ends with the result. On success the codes are cleared, so no later query asks
		// about a paid code.
		stopTimers();
		if (isPaySuccess) {
			QrCodeManager.getInstance().clearAll();
		}
		contentLayout.setVisibility(View.GONE);
		statusText.setText(title);
		// Green on success, red otherwise.
		statusText.setTextColor(isPaySuccess ? Color.rgb(0, 128, 0) : Color.RED);
		amountText.setText(message);
		amountText.setVisibility(View.VISIBLE);
		cancelButton.setText(R.string.qr_done);
		if (isShowDialog) {
			loadingDialog2 = new MessageDialog(activity, title + "\n" + message, 0);
			loadingDialog2.setCallback(new QRPayResultDialogCallback(this));
			loadingDialog2.show();
		}
	}

	/** 4098, every 5 s: the order query. */
	void queryResultRunning() {
		if (resultRunning) {
			// orderNo moves before the request, so answers to queries about earlier codes fail the
			// check in QrOrderInfoCallback.
			orderNo = QrCodeManager.getInstance().getCurrentCode();
			queryOrder(orderNo);
		}
	}

	/** 4097, every 60 s: a new code for the card. */
	void qrQueryRunning() {
		// Skipped while a failed refresh waits for its dialog or the timers are stopped.
		if (queryRunning) {
			HttpManager.getWithParamsNoTag(UrlConfig.getMbankUrl("REFRESH_QRCODE_URL"), codeParams(),
					new QRCodeVoRequestCallback(this, QRCodeVo.class));
		}
	}

	@Override
	public void onDestroy() {
		stopTimers();
		super.onDestroy();
	}


}
