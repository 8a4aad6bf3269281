/*
 * Process-wide holder for the logged-in user's session details: ids, names, session id, login
 * JSON, device info and two integers used to build a parameter string. There is one shared
 * instance. getInstances creates it on first use, getLoginfo returns it or null, and setLoginfo
 * replaces it. Other code reads and writes its fields after login. clean() resets every instance
 * field and clears UserSession's user info, while keeping the same object as the shared instance.
 */
package com.brinevik.zjrc.mbank.android.android.entity.user;

import com.brinevik.zjrc.mbank.android.utils.UserSession;
import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.iukey.DeviceInfo;

import org.json.JSONObject;

public class UserLoginInfo {
    static {
        ELibrary.getLibrary().i1("MTUwMw==");
    }

    /**
     * Private constructor, so the only instances are those that getInstances creates.
     */
    private UserLoginInfo() {
    }

    private boolean loginStatus = false;

    private boolean use_identification_client = false;

    private String branchNo;
    private String custNo;
    private String userName;
    private int baseNum = 0;
    private int primes = 0;
    private String sessionId;
    private String accountNo;
    private String loginType;
    private String logonid;

    private String userType;
    private String phoneNo;
    private JSONObject loginJson;
    /**
     * 客户上次登录时间
     */
    private String lastLogonTime;

    private DeviceInfo deviceInfo;

    /**
     * The shared instance. It is null until getInstances creates one or setLoginfo assigns one.
     */
    private static UserLoginInfo loginfo;

    /**
     * Replaces the shared instance outright. Passing null makes the next getInstances call build a
     * fresh, empty instance.
     */
    public static void setLoginfo(UserLoginInfo loginfo1) {
        loginfo = loginfo1;
    }


    /**
     * Creates the instance lazily on the first call, so this method never returns null.
     * getLoginfo, by contrast, returns the field as it stands.
     */
    public static UserLoginInfo getInstances() {
        if (loginfo == null) {
            loginfo = new UserLoginInfo();
        }
        return loginfo;
    }

    /**
     * Returns null if getInstances has not run yet or if setLoginfo(null) was called.
     */
    public static UserLoginInfo getLoginfo() {
        return loginfo;
    }

    public String getLogonid() {
        return logonid;
    }

    public void setLogonid(String logonid) {
        this.logonid = logonid;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getLastLogonTime() {
        return lastLogonTime;
    }

    public void setLastLogonTime(String lastLogonTime) {
        this.lastLogonTime = lastLogonTime;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public JSONObject getLoginJson() {
        return loginJson;
    }

    public void setLoginJson(JSONObject loginJson) {
        this.loginJson = loginJson;
    }

    /**
     * Joins baseNum and primes with a pipe. For example, baseNum 5 and primes 23 give "5|23".
     * Right after construction or clean, it gives "0|0".
     */
    public String getBuildbaseParam() {
        return baseNum + "|" + primes;
    }

    /**
     * Returns the same value as getBaseNum.
     */
    public int getBaseParam() {
        return baseNum;
    }

    public void saveBaseParam() {
    }

    /**
     * The argument is written to baseNum.
     */
    public void setBaseNum(int primes) {
        this.baseNum = primes;
    }

    public int getBaseNum() {
        return baseNum;
    }

    public int getPrimes() {
        return primes;
    }

    public void setPrimes(int primes) {
        this.primes = primes;
    }

    public boolean isUse_identification_client() {
        return use_identification_client;
    }

    public void setUse_identification_client(boolean use_identification_client) {
        this.use_identification_client = use_identification_client;
    }

    /**
     * Resets every instance field to its initial value (false, 0 or null) but keeps this object as
     * the shared instance. References held elsewhere therefore see the cleared state. It also sets
     * UserSession's user info to null.
     */
    public void clean() {
        loginStatus = false;
        use_identification_client = false;
        branchNo = null;
        custNo = null;
        userName = null;
        baseNum = 0;
        primes = 0;
        sessionId = null;
        accountNo = null;
        loginType = null;
        logonid = null;
        userType = null;
        phoneNo = null;
        loginJson = null;
        lastLogonTime = null;
        deviceInfo = null;
        UserSession.getInstance().setUserInfo(null);
    }
}
