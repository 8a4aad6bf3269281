/*
 * Process-wide singleton for the logged-in user, where loggedIn always mirrors whether userInfo is
 * non-null.
 */
package com.brinevik.zjrc.mbank.android.utils;

import com.brinevik.zjrc.mbank.android.android.entity.user.UserInfoVo;

/**
 * The logged-in user as the pages see it: set by the login, cleared with UserLoginInfo.clean().
 */
public class UserSession {
    private UserInfoVo userInfo;
    private String token = "";
    private boolean loggedIn = false;
    private static UserSession instance = null;
    private UserSession() {}
    /**
     * synchronized so two threads calling it first at the same time cannot create two instances.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }
    public boolean isLoggedIn() { return loggedIn; }
    public UserInfoVo getUserInfo() { return userInfo; }
    /** Set at login with the user's info, and to null at logout. */
    public void setUserInfo(UserInfoVo userInfo) { this.userInfo = userInfo; this.loggedIn = userInfo != null; }
}
