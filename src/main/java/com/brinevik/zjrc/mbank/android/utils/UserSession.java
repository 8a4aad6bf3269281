package com.brinevik.zjrc.mbank.android.utils;

import com.brinevik.zjrc.mbank.android.android.entity.user.UserInfoVo;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The logged-in user as the pages see it, read from UserLoginInfo, which the login fills.
 */
public class UserSession {
    private UserInfoVo userInfo;
    /** The login answer userInfo was read from. */
    private JSONObject loginJson;
    private String token = "";
    private boolean loggedIn = false;
    private static UserSession instance = null;
    private UserSession() {}
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }
    public boolean isLoggedIn() { return UserLoginInfo.getInstances().isLoginStatus(); }

    /** The user of the current login; a new login gives a new one. */
    public UserInfoVo getUserInfo() {
        UserLoginInfo login = UserLoginInfo.getInstances();
        if (userInfo == null || loginJson != login.getLoginJson()) {
            loginJson = login.getLoginJson();
            userInfo = loginJson == null ? new UserInfoVo()
                    : new Gson().fromJson(loginJson.toString(), UserInfoVo.class);
            if (userInfo.getCUST_NAME() == null || userInfo.getCUST_NAME().length() == 0) {
                userInfo.setCUST_NAME(login.getUserName());
            }
            if (userInfo.getMOBILE_NO() == null || userInfo.getMOBILE_NO().length() == 0) {
                userInfo.setMOBILE_NO(login.getPhoneNo());
            }
        }
        return userInfo;
    }
}
