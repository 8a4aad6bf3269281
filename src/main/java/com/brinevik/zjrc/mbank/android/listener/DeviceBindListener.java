/*
 * Click handler for the binding form's confirm button. It reads the SMS code, packs it with the
 * phone, password and token into JSON, shows a progress dialog through the handler and starts a
 * BindRequestTask thread. The task classes in this package read and write its package-private
 * fields, so the handler must run on the UI thread. setAlertDialog must be called before a bind
 * succeeds.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;

import org.apache.http.client.HttpClient;
import org.json.JSONObject;

/**
 * The bind button of the device binding form: sends the SMS code with the login data.
 */
public class DeviceBindListener implements View.OnClickListener {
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
    /**
     * Not changed here; after a successful bind it is passed to LoginActivity.onDeviceBound.
     */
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
	public void onClick(View v) {
		captcha = phoneInput.getText().toString().trim();
		// trim makes a code of spaces alone count as empty, and an empty code stops here without
		// any request.
		if (captcha.length() == 0) {
			Toast.makeText(context, "请输入短信验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("phone", phone);
			json.put("password", password);
			json.put("token", token);
			json.put("captcha", captcha);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog is posted before the thread starts, so it is queued ahead of any result task
		// the thread posts and exists when they dismiss it.
		handler.post(new BindProgressTask(this));
		new Thread(new BindRequestTask(this, json.toString())).start();
	}

	public void setAlertDialog(AlertDialog alertDialog) {
		this.alertDialog = alertDialog;
	}

}
