package com.brinevik.zjrc.mbank.android.listener;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.android.activity.ZJRCBaseActivity;

import org.apache.http.client.HttpClient;
import org.json.JSONObject;

public class DeviceBindListener extends ZJRCBaseActivity implements View.OnClickListener {
    private EditText phoneInput;
    private String phone;
    private String password;
    private String token;
    private String captcha;
    Handler handler;
    Context context;
    ProgressDialog progressDialog2;
    HttpClient httpClient;
    AlertDialog alertDialog;
    LoginActivity loginActivity;
    JSONObject bindResult;

    // Initialises the native library for this class
    static {
        ELibrary.getLibrary().i1("MTYyMQ==");
    }

    public DeviceBindListener(EditText phoneInput, Context context, Handler handler,LoginActivity loginActivity,
			String phone, String password, String token,JSONObject bindResult
			) {
		super();
		this.phoneInput = phoneInput;
		this.context = context;
		this.handler = handler;
		this.loginActivity=loginActivity;
		this.phone=phone;
		this.password=password;
		this.token=token;
		this.bindResult=bindResult;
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
	public void onClick(View v) {
	}

	public void setAlertDialog(AlertDialog alertDialog) {
	}

}
