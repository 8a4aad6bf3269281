package com.brinevik.zjrc.mbank.android.android.entity.user;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.iukey.DeviceInfo;

import org.json.JSONObject;

/**
 * Holds the login session state for the whole app: customer, session id, login type, device and
 * the base number pair.
 */
public class UserLoginInfo {
    static {
        ELibrary.getLibrary().i1("MTUwMw==");
    }

    /**
     * The constructor is private, so instances are created only inside this class. Other code
     * reaches one through the static accessors.
     */
    private UserLoginInfo() {
    }

    /**
     * Starts logged out. The identification-client flag also starts false.
     */
    private boolean loginStatus = false;

    private boolean use_identification_client = false;

    private String branchNo;
    private String custNo;
    private String userName;
    /**
     * The base number and primes both start at zero until they are set.
     */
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
     * The single shared instance returned by the static accessors.
     */
    private static UserLoginInfo loginfo;

    public static void setLoginfo(UserLoginInfo loginfo1) {
    }


    public static UserLoginInfo getInstances() {
        return null;
    }

    public static UserLoginInfo getLoginfo() {
        return null;
    }

    public String getLogonid() {
        return null;
    }

    public void setLogonid(String logonid) {
    }

    public String getAccountNo() {
        return null;
    }

    public void setAccountNo(String accountNo) {
    }

    public String getLastLogonTime() {
        return null;
    }

    public void setLastLogonTime(String lastLogonTime) {
    }

    public DeviceInfo getDeviceInfo() {
        return null;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
    }

    public String getLoginType() {
        return null;
    }

    public void setLoginType(String loginType) {
    }

    public String getCustNo() {
        return null;
    }

    public void setCustNo(String custNo) {
    }

    public boolean isLoginStatus() {
        return false;
    }

    public void setLoginStatus(boolean loginStatus) {
    }

    public String getBranchNo() {
        return null;
    }

    public void setBranchNo(String branchNo) {
    }

    public String getUserName() {
        return null;
    }

    public void setUserName(String userName) {
    }

    public String getSessionId() {
        return null;
    }

    public void setSessionId(String sessionId) {
    }

    public String getUserType() {
        return null;
    }

    public void setUserType(String userType) {
    }

    public String getPhoneNo() {
        return null;
    }

    public void setPhoneNo(String phoneNo) {
    }

    public JSONObject getLoginJson() {
        return null;
    }

    public void setLoginJson(JSONObject loginJson) {
    }

    public String getBuildbaseParam() {
        return null;
    }

    public int getBaseParam() {
        return 0;
    }

    public void saveBaseParam() {
    }

    public void setBaseNum(int primes) {
    }

    public int getBaseNum() {
        return 0;
    }

    public int getPrimes() {
        return 0;
    }

    public void setPrimes(int primes) {
    }

    public boolean isUse_identification_client() {
        return false;
    }

    public void setUse_identification_client(boolean use_identification_client) {
    }

    /**
     * SessionTimeoutRunnable calls this on the shared instance to drop login information after a
     * session timeout.
     */
    public void clean() {
    }
}
