/*
 * Handles the answer to the login code request for LoginActivity and carries the account and
 * password the user typed. On success it stores both on the activity and hands the response to
 * handleCodeResponse with the LOGIN_URL address and "auth". On failure it dismisses the progress
 * dialog, shows the server message and loads a new captcha.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.login.CodeResponse;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

class LoginCodeCallback extends BaseResponseHandler<CodeResponse> {


    final LoginActivity activity;
    final String account;
    final String password;

    static {
        ELibrary.getLibrary().i1("MTI0OQ==");
    }

    LoginCodeCallback(LoginActivity activity, Class<CodeResponse> codeResponseClass, String account, String password) {
        super(codeResponseClass);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuccess(CodeResponse bankResponse) {
        activity.loginName = account;
        activity.loginPassword = password;
        activity.handleCodeResponse(UrlConfig.getMbankUrl("LOGIN_URL"), "auth", bankResponse);
    }

    @Override
    public void onFailure(int stateCode, String stateMsg) {
        activity.progressDialog.dismiss();
        activity.showToast(stateMsg);
        activity.loadCaptcha();
    }

    /**
     * Empty, so nothing runs at finish and the progress dialog stays up on the success path.
     */
    @Override
    public void onFinish() {
    }

}
