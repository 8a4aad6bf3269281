/*
 * Edits the server address held in ServerConfig's static fields. loadSettings copies those fields
 * into the form. saveSettings copies the form back, builds baseUrl and calls
 * ServerConfig.applyConfig. A separate switch and button manage the web resource cache through
 * WebResourceCache. The click wiring sits in initData and the form filling in initListeners.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.util.ToastUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.widget.togglebutton.ToggleButtonSmart;
import com.brinevik.zjrc.mbank.android.consts.ServerConfig;
import com.brinevik.zjrc.mbank.android.utils.webview.CachePolicy;
import com.brinevik.zjrc.mbank.android.utils.webview.WebResourceCache;

public class SetIpActivity extends YTBaseActivity implements View.OnClickListener {
	private static final String TAG = SetIpActivity.class.getSimpleName();
	private ImageView backButton;

	private TextView titleView;

	private EditText hostEdit;
	private EditText portEdit;
	private EditText pathEdit;
	private EditText firstExtraEdit;
	private EditText secondExtraEdit;
	private ToggleButton httpsToggle;
	private CheckBox customUrlCheck;
	private Button saveButton;

	private ToggleButtonSmart smartToggle;
	private Button clearCacheButton;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_appip;
	}

	@Override
	protected void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_leftIcon);
		titleView = (TextView) findViewById(R.id.page_title_text);

		hostEdit = (EditText) findViewById(R.id.edit_ip);
		portEdit = (EditText) findViewById(R.id.edit_port);
		pathEdit = (EditText) findViewById(R.id.edit_path);
		firstExtraEdit = (EditText) findViewById(R.id.edit_extra_one);
		secondExtraEdit = (EditText) findViewById(R.id.edit_extra_two);
		httpsToggle = (ToggleButton) findViewById(R.id.togle_https);
		customUrlCheck = (CheckBox) findViewById(R.id.chk_lock0);
		saveButton = (Button) findViewById(R.id.btn_save);
		smartToggle = (ToggleButtonSmart) findViewById(R.id.togle_smart);
		clearCacheButton = (Button) findViewById(R.id.btn_clear_cache);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		smartToggle.setOnToggleChanged(new SetIpToggleListener(this));
		clearCacheButton.setOnClickListener(this);

	}

	@Override
	protected void initListeners() {
		titleView.setText(R.string.set_app);

		loadSettings();
		// The smart switch is shown on whenever the cache policy is anything other than NO; its
		// changes go to SetIpToggleListener.
		if (WebResourceCache.getInstance(this).getCachePolicy() != CachePolicy.NO) {
			smartToggle.setToggleOn();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_leftIcon:
			finish();
			break;
		case R.id.btn_save:
			saveSettings();
			break;
		case R.id.btn_clear_cache:
			showClearCacheDialog();
			break;
		default:
			break;
		}
	}

	private void showClearCacheDialog() {
		new AlertDialog.Builder(hostActivity).setTitle("提示").setMessage("确定要清除缓存吗？")
				.setPositiveButton("确定", new ClearCacheConfirmListener(this))
				.setNegativeButton("取消", new ClearCacheCancelListener(this))
				.show();
	}

	/**
	 * Clears the web resource cache and returns the result that clearCache reports.
	 */
	boolean hasCache() {
		return WebResourceCache.getInstance(hostActivity).clearCache();
	}

	private void saveSettings() {
		// The scheme follows the https toggle, while useHttps follows the custom URL checkbox; the
		// two are set independently.
		if (httpsToggle.isChecked()) {
			ServerConfig.scheme = "https";
		} else {
			ServerConfig.scheme = "http";
		}
		ServerConfig.useHttps = customUrlCheck.isChecked();
		ServerConfig.serverPort = portEdit.getText().toString().trim();
		ServerConfig.appName = pathEdit.getText().toString().trim();
		ServerConfig.serverIp = hostEdit.getText().toString().trim();
		// With useHttps set, the typed scheme, host, port and path are still stored, but baseUrl
		// is taken from assetBaseUrl.
		if (ServerConfig.useHttps) {
			ServerConfig.baseUrl = ServerConfig.assetBaseUrl;
		} else {
			ServerConfig.baseUrl = ServerConfig.scheme + "://" + ServerConfig.serverIp + ":"
					+ ServerConfig.serverPort + "/" + ServerConfig.appName;
		}
		ServerConfig.appUrl = firstExtraEdit.getText().toString().trim();
		ServerConfig.resourceUrl = secondExtraEdit.getText().toString().trim();
		// applyConfig runs after every field is set, so it sees the complete new configuration.
		ServerConfig.applyConfig();

		ToastUtil.showShortToastRes(this, R.string.save_success);
	}

	/**
	 * Mirrors saveSettings field for field, so opening the screen and saving without edits writes
	 * the same values back, with baseUrl rebuilt from them.
	 */
	private void loadSettings() {
		hostEdit.setText(ServerConfig.serverIp);
		pathEdit.setText(ServerConfig.appName);
		portEdit.setText(ServerConfig.serverPort);
		if (ServerConfig.scheme.equals("https")) {
			httpsToggle.setChecked(true);
		} else {
			httpsToggle.setChecked(false);
		}
		customUrlCheck.setChecked(ServerConfig.useHttps);
		firstExtraEdit.setText(ServerConfig.appUrl);
		secondExtraEdit.setText(ServerConfig.resourceUrl);
	}

}
