/*
 * Carries a login reply's customer, mobile and binding details as strings. Only three fields have
 * setters: session_equipNo, ZJRCU_SMS_NO and the inherited ones. The rest have no writer in this
 * class, so they stay null unless reflection or deserialization fills them.
 */
package com.brinevik.zjrc.mbank.android.android.entity.login;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class LoginInfoResponse extends ResponseData {

    private static final long serialVersionUID = 1L;
    private String RspCode;
    private String CUS_NO;
    private String MOBILE;
    private String ZJRCU_SMS_NO;
    private String CUS_TYPE;
    private String branchNo;
    /**
     * isBind and isMaxBind are strings, not booleans, so callers compare their text and must allow
     * for null.
     */
    private String isBind;
    private String isMaxBind;
    private String session_equipNo;

    static {
        // Runs once at class initialization, passing a fixed string to ELibrary; no result is
        // used.
        ELibrary.getLibrary().i1("MTQ5Mg==");
    }

    public String getSession_equipNo() {
        return session_equipNo;
    }

    public void setSession_equipNo(String session_equipNo) {
        this.session_equipNo = session_equipNo;
    }

    public String getIsBind() {
        return isBind;
    }

    public String getIsMaxBind() {
        return isMaxBind;
    }

    public String getRspCode() {
        return RspCode;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public String getCUS_NO() {
        return CUS_NO;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public String getZJRCU_SMS_NO() {
        return ZJRCU_SMS_NO;
    }

    public String getCUS_TYPE() {
        return CUS_TYPE;
    }

    public void setZJRCU_SMS_NO(String zJRCU_SMS_NO) {
        this.ZJRCU_SMS_NO = zJRCU_SMS_NO;
    }

    @Override
    public String toString() {
        // Names only six fields. MOBILE, ZJRCU_SMS_NO and session_equipNo never appear in this
        // string, so printing the object does not show them.
        return "LoginInfoResponse [RspCode=" + RspCode + ", CUS_NO=" + CUS_NO + ", CUS_TYPE=" + CUS_TYPE
                + ", branchNo=" + branchNo + ", isBind=" + isBind + ", isMaxBind=" + isMaxBind + "]";
    }

}
