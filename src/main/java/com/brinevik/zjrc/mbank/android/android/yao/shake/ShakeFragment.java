/*
 * Turns a strong phone movement into a search for nearby payees. onResume starts the accelerometer
 * and the Baidu location client, whose listener keeps the latest fix in location. On a shake,
 * onSensorChanged sets isShaking and animates the two picture halves, and the end of the slide-in
 * set triggers onAnimationEnd. That method checks the network and the position, then sends a
 * request that YaoResponseCallback answers. isShaking blocks further shakes until the result
 * dialog closes, the submit button is pressed or the response callback clears it.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.edog.ELibrary;
import com.brinevik.client.HttpConfig;
import com.brinevik.http.HttpManager;
import com.brinevik.util.StringUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.android.callback.Callback;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoResponse;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

/**
 * 业务：摇一摇
 */
public class ShakeFragment extends BaseFragment implements SensorEventListener, View.OnClickListener, Animation.AnimationListener {

	SensorManager sensorManager;

	private Vibrator vibrator;

	ImageView imageView;

	TextView shakeTextView;

	TextView resultTextView;
	
	TextView hintTextView;

	Button submitButton;

	LocationClient locationClient = null;
	BDLocationListener locationListener = new BaiduLocationListener(this);

	/**
	 * Written by BaiduLocationListener on each non-null fix and read in onAnimationEnd; it stays
	 * null until the first fix arrives.
	 */
	BDLocation location;

	/**
	 * Only onSensorChanged sets it; ShakeCancelListener, ShakeKeyListener, YaoResponseCallback and
	 * the submit button clear it.
	 */
	boolean isShaking = false;

	AlertDialog.Builder dialogBuilder;

	private String resultMessage;

	private String resultCode;

	/**
	 * 进度条
	 */
	ProgressBar progressBar;

	RelativeLayout rootLayout;

	protected Callback presenter2;

	/**
	 * Both flags are loaded once in initViews from "ZJRC_USER_SETTING" and default to true when
	 * the key is absent.
	 */
	boolean isVibrateEnabled = true;
	boolean isSoundEnabled = true;
	private SharedPreferences prefs;

	private String latitude = "";
	private String longitude = "";

	HttpConfig httpConfig;

	MainApplication app;

	LinearLayout topLayout;

	LinearLayout bottomLayout;

	ImageView shakeImage;

	AnimationSet slideInAnimation;

	AnimationSet slideOutAnimation;

	// Class initialization handled by ELibrary
	static {
		ELibrary.getLibrary().i1("MTQxNQ==");
	}

	/**
	 * An acceleration beyond this on any axis (in m/s², gravity included) counts as a shake.
	 */
	static final float SHAKE_THRESHOLD = 15;

	@Override
	public int getLayoutId() {
		return R.layout.yao_shake;
	}

	@Override
	protected void initViews() {
		rootLayout = (RelativeLayout) findView(R.id.yao_root);
		topLayout = (LinearLayout) findView(R.id.yao_top);
		bottomLayout = (LinearLayout) findView(R.id.yao_bottom);
		imageView = (ImageView) findView(R.id.yao_top_image);
		shakeImage = (ImageView) findView(R.id.yao_bottom_image);
		shakeTextView = (TextView) findView(R.id.yao_shake_text);
		resultTextView = (TextView) findView(R.id.yao_result_text);
		hintTextView = (TextView) findView(R.id.yao_hint_text);
		submitButton = (Button) findView(R.id.yao_submit);
		progressBar = (ProgressBar) findView(R.id.yao_progress);
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		prefs = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
		isVibrateEnabled = prefs.getBoolean("vibrate", true);
		isSoundEnabled = prefs.getBoolean("radio", true);
		SoundPlayer.setContext(activity);
		// The client is built and the listener registered only once per fragment instance, even if
		// initViews runs again.
		if (locationClient == null) {
			locationClient = new LocationClient(activity);
			locationClient.registerLocationListener(locationListener);
		}
		// The two halves of the picture part and close again; the request follows.
		slideOutAnimation = slide(-0.5f);
		slideInAnimation = slide(0.5f);
	}

	/**
	 * Builds a one-second move out and back along Y, measured in the view's own height: with -0.5
	 * the view rises by half its height over 500 ms, then, after a 500 ms offset, it returns to
	 * its place over another 500 ms.
	 */
	private AnimationSet slide(float distance) {
		AnimationSet set = new AnimationSet(true);
		TranslateAnimation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, distance);
		out.setDuration(500);
		TranslateAnimation back = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, distance, Animation.RELATIVE_TO_SELF, 0);
		back.setDuration(500);
		back.setStartOffset(500);
		set.addAnimation(out);
		set.addAnimation(back);
		return set;
	}

	@Override
	protected void initListeners() {
		submitButton.setOnClickListener(this);
		// Only the slide-in set has a listener, so onAnimationEnd fires once per shake, when the
		// bottom half is back in place.
		slideInAnimation.setAnimationListener(this);
	}

	/**
	 * Listens to the accelerometer and to the position.
	 */
	public void startListening() {
		// Needs sensorManager and locationClient from initViews; accelerometer events arrive at
		// onSensorChanged and position fixes at BaiduLocationListener.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		locationClient.start();
		locationClient.requestLocation();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;
		// Worked example: a phone resting flat reads about 9.8 on one axis and less than 15 on all
		// three, so nothing happens; a reading of -16 on X passes because the absolute value is
		// taken. While isShaking is true, every event is dropped.
		if (isShaking || (Math.abs(values[0]) < SHAKE_THRESHOLD && Math.abs(values[1]) < SHAKE_THRESHOLD
				&& Math.abs(values[2]) < SHAKE_THRESHOLD)) {
			return;
		}
		// Set before the feedback and the animations, so the events that follow during the same
		// movement are dropped.
		isShaking = true;
		if (isVibrateEnabled) {
			vibrator.vibrate(500);
		}
		if (isSoundEnabled) {
			SoundPlayer.getInstance().loadSound(R.raw.yao_shake_sound);
		}
		resultTextView.setText("");
		topLayout.startAnimation(slideOutAnimation);
		bottomLayout.startAnimation(slideInAnimation);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Shows the outcome of a shake that found no payee; closing it allows the next shake.
	 */
	public void showResult(String result) {
		// buildMessage also stores the text in resultMessage, which the dialog then shows, so this
		// order of calls matters.
		progressBar.setVisibility(View.GONE);
		resultTextView.setText(buildMessage(result));
		dialogBuilder = new AlertDialog.Builder(activity).setTitle("摇一摇").setMessage(resultMessage)
				.setNegativeButton("确定", new ShakeCancelListener(this));
		AlertDialog dialog = dialogBuilder.create();
		dialog.setOnKeyListener(new ShakeKeyListener(this));
		dialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		startListening();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the sensor stops here; the location client keeps running until onStop.
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		locationClient.stop();
	}

	@Override
	public void onClick(View v) {
		// Shake again: the last result is cleared.
		if (v == submitButton) {
			isShaking = false;
			resultTextView.setText("");
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected boolean isNetworkAvailable() {
		if (super.isNetworkAvailable()) {
			return true;
		}
		// On failure the message dialog is already shown here, so a caller such as onAnimationEnd
		// only has to return.
		showResult("网络连接不可用，请检查网络设置");
		return false;
	}

	public String buildMessage(String message) {
		// Empty input such as "" gives the default no-payee text; any other text is kept as it is.
		resultMessage = StringUtil.isEmpty(message) ? "没有找到附近的收款人，请稍后再摇" : message;
		return resultMessage;
	}

	/**
	 * When the picture has closed again the payees near the last position are asked for.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (!isNetworkAvailable()) {
			return;
		}
		// One more request is made when no fix has arrived yet; if location is still null right
		// after that request, the shake ends with a message dialog.
		if (location == null) {
			locationClient.requestLocation();
		}
		if (location == null) {
			showResult("未能获取您的位置，请稍后再摇");
			return;
		}
		latitude = String.valueOf(location.getLatitude());
		longitude = String.valueOf(location.getLongitude());
		progressBar.setVisibility(View.VISIBLE);
		// Longitude replaces each "@posX" and latitude each "@posY"; for example, a fix at 30.27,
		// 120.15 turns "@posX" into "120.15".
		String url = UrlConfig.getMbankUrl("Bank_URL_Yao").replace("@posX", longitude).replace("@posY", latitude);
		HttpManager.getWithParams(url, null, new YaoResponseCallback(this, YaoResponse.class));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
