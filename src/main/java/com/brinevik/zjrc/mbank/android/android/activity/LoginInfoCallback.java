/*
 * Handles the login answer for LoginActivity in two steps. onRawSuccess keeps the raw body, and
 * onSuccess then parses that body as a JSONObject and passes it, together with the typed response,
 * to processLogin. A body that is not valid JSON is turned into onFailure with code -801. Every
 * failure dismisses the progress dialog, shows the message, clears the fields and loads a new
 * captcha.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.login.LoginInfoResponse;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoginInfoCallback extends BaseResponseHandler<LoginInfoResponse> {

    final LoginActivity activity;
    /** The answer as it came, with the fields that LoginInfoResponse does not hold. */
    private String body;

    static {
        ELibrary.getLibrary().i1("MTI1MA==");
    }

    LoginInfoCallback(LoginActivity activity, Class<LoginInfoResponse> loginInfoResponseClass) {
        super(loginInfoResponseClass);
        this.activity = activity;
    }

    @Override
    public void onRawSuccess(int statusCode, Header[] headers, String responseBody) {
        body = responseBody;
    }

    @Override
    public void onSuccess(LoginInfoResponse bankResponse) {
        activity.progressDialog.dismiss();
        try {
            activity.processLogin(new JSONObject(body), bankResponse);
        } catch (JSONException e) {
            onFailure(-801, "对象解析失败");
        }
    }

    @Override
    public void onFailure(int stateCode, String stateMsg) {
        activity.progressDialog.dismiss();
        activity.showToast(stateMsg);
        activity.resetFields();
        activity.loadCaptcha();
    }

}
