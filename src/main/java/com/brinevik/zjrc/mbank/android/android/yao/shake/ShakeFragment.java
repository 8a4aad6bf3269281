package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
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
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.android.callback.Callback;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

/**
 * 业务：摇一摇
 */
public class ShakeFragment extends BaseFragment implements SensorEventListener, View.OnClickListener, Animation.AnimationListener {

	/**
	 * The fragment is its own sensor, click and animation listener. Callbacks in this package keep
	 * it as their owner.
	 */
	SensorManager sensorManager;

	private Vibrator vibrator;

	ImageView imageView;

	TextView shakeTextView;

	TextView resultTextView;
	
	TextView hintTextView;

	Button submitButton;

	/**
	 * This starts null and must be assigned before any location request.
	 */
	LocationClient locationClient = null;
	BDLocationListener locationListener = new BaiduLocationListener();

	BDLocation location;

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
	 * Vibration and sound are both enabled until the stored settings say otherwise.
	 */
	boolean isVibrateEnabled = true;
	boolean isSoundEnabled = true;
	private SharedPreferences prefs;

	/**
	 * Coordinates start as empty strings, not null, so they can be concatenated or sent before the
	 * first fix arrives.
	 */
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

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initListeners() {
	}

	public void startListening() {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void showResult(String result) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected boolean isNetworkAvailable() {
		return false;
	}

	public String buildMessage(String message) {
		// This returns null, so callers must handle a null message.
		return null;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
