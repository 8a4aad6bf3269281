package com.brinevik.zjrc.mbank.android.android.activity.lock;

import android.content.Context;
import android.content.Intent;

import com.brinevik.base.ResponseData;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.utils.UserSession;

/**
 * The logout answer: the login is cleaned here even when the server could not be reached, the lock
 * is turned off and the login screen opens.
 */
class LockActivityResponseHandler extends BaseResponseHandler<ResponseData> {
    
    final LockActivity activity;

    LockActivityResponseHandler(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int arg0, String arg1) {
        onSuccess(null);
    }

    @Override
    public void onSuccess(ResponseData arg0) {
        UserLoginInfo.getInstances().clean();
        UserSession.getInstance().setUserInfo(null);
        activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE).edit().putBoolean("LOCK_OPEN_FLAG", false)
                .remove("LOCK_PASSWORD").commit();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
