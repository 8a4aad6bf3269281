/*
 * Shows LoginActivity's device-binding prompt and keeps the activity, the raw login JSON and the
 * parsed login response for the listeners it creates. The negative button carries the bind label
 * and leads to LoginBindDialogClickListener. The positive button carries the decline label and
 * leads to LoginUnbindClickListener.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.app.AlertDialog;

import com.brinevik.zjrc.mbank.android.android.entity.login.LoginInfoResponse;

import org.json.JSONObject;

class LoginBindRunnable implements Runnable {

    final LoginActivity activity;
    final JSONObject jsonObject;
    final LoginInfoResponse response;

    LoginBindRunnable(LoginActivity activity, JSONObject response, LoginInfoResponse loginInfoResponse){
        this.activity = activity;
        this.jsonObject = response;
        this.response = loginInfoResponse;
    }

    @Override
    public void run() {
        try {
            activity.alertBuilder = new AlertDialog.Builder(activity.hostActivity);
            activity.alertBuilder.setMessage("未绑定,是否需要绑定?");
            activity.alertBuilder.setTitle("绑定提示");
            activity.alertBuilder.setNegativeButton("绑定", new LoginBindDialogClickListener(this));
            activity.alertBuilder.setPositiveButton("不绑定", new LoginUnbindClickListener(this));
            activity.alertBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
