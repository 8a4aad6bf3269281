/*
 * Bean for a customer's type, customer number, mobile number, bind flags and branch number, plus a
 * local isLogin flag. It extends ResponseData, so it can serve as that response type. Each getter
 * and setter reads or writes exactly one field, with no checks or conversion.
 */
package com.brinevik.zjrc.mbank.android.android.entity.user;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class UserInfo extends ResponseData {
    static {
        ELibrary.getLibrary().i1("MTUwMQ==");
    }

    private static final long serialVersionUID = -5112893700456405944L;
    /**
     * 客户类型
     */
    private String CUS_TYPE;
    /**
     * 客户号
     */
    private String CUS_NO;
    /**
     * 手机号码
     */
    private String MOBILE;

    /**
     * 是否已绑定
     */
    private String isBind;
    /**
     * 是否已达到最大邦数
     */
    private int isMaxBind;
    private String branchNo;


    /**
     * Starts false and changes only through setLogin. Nothing here derives it from the other
     * fields.
     */
    private boolean isLogin = false;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getCUS_TYPE() {
        return CUS_TYPE;
    }

    public void setCUS_TYPE(String cUS_TYPE) {
        this.CUS_TYPE = cUS_TYPE;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String mOBILE) {
        this.MOBILE = mOBILE;
    }

    public String getCUS_NO() {
        return CUS_NO;
    }

    public void setCUS_NO(String cUS_NO) {
        this.CUS_NO = cUS_NO;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public int getIsMaxBind() {
        return isMaxBind;
    }

    public void setIsMaxBind(int isMaxBind) {
        this.isMaxBind = isMaxBind;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }
}
