package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.login.LoginInfoResponse;

/**
 * Handles the login info response for LoginActivity.
 */
class LoginInfoCallback extends BaseResponseHandler<LoginInfoResponse> {

    final LoginActivity activity;

    static {
        // Runs once, before any instance is built.
        ELibrary.getLibrary().i1("MTI1MA==");
    }

    LoginInfoCallback(LoginActivity activity, Class<LoginInfoResponse> loginInfoResponseClass) {
        super(loginInfoResponseClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginInfoResponse bankResponse) {
    }

    @Override
    public void onFailure(int stateCode, String stateMsg) {
    }

}
