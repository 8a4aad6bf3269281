package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;
import com.brinevik.zjrc.mbank.android.android.widget.MessageDialog;
import com.brinevik.zjrc.mbank.android.android.widget.WheelDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment driven by two timers whose tasks post message codes to handler. It also receives
 * QRCodeVo through onEvent.
 */
public class QRPayFragment extends
		BaseFragment implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MTIwMw==");
	}

	/**
	 * Package-private so ResendCodeRunnable can update it from outside.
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
	 * Both running flags start true.
	 */
	private boolean resultRunning = true;
	private Timer queryTimer;
	private TimerTask queryTask;
	private boolean queryRunning = true;
	private MessageDialog loadingDialog2;
	private WheelDialog payDialog;

	private String cardNo;
	private String orderNo;
	/**
	 * Starts empty rather than null.
	 */
	private String payStatus = "";
	/**
	 * One handler per fragment. QueryQrCodeTask posts 4097 to it and QueryResultTask posts 4098.
	 */
	Handler handler = new QRPayFragmentHandler(this);
	/**
	 * 60 * 1000 = 60000 ms, one minute.
	 */
	private final int queryIntervalMs = 60 * 1000;
	/**
	 * 5 * 1000 = 5000 ms, five seconds.
	 */
	private final int resultIntervalMs = 5 * 1000;

	@Override
	public int getLayoutId() {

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

	protected void resetView() {
	
	}

	@Override
	public void onActivityResult(final int requestCode,
								 final int resultCode, Intent data) {
	
	}

	@Override
	public void onResume() {
	
	}

	@Override
	public void onStart() {
	
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {
	
	}

	@Override
	public void onClick(View view) {
	
	}

	private void showQrCode(QRCodeVo qrCodeVo) {
	
	}

	public void onEvent(QRCodeVo qrCodeVo) {
	
	}

	private void showError(String errorMsg) {
	
	}

	private void queryOrder(String orderNo) {

	}

	private void stopTimers() {
	
	}

	private void resultPayFail(String payResult) {
	
	}

	private void showPayResult(String title, String message,
			boolean isPaySuccess, boolean isShowDialog) {
		
	}

	private void queryResultRunning() {
	
	}

	private void qrQueryRunning() {
	
	}

	@Override
	public void onDestroy() {
		
	}


}
