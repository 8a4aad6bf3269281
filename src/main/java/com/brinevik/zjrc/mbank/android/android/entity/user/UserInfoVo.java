/*
 * Bean for a customer's profile and last login details: name, email, picture, reserve field, sex,
 * last login time and device, login status, mobile number and key serial number. It extends
 * ResponseData, so it can serve as that response type. Every accessor maps one-to-one onto one
 * field.
 */
package com.brinevik.zjrc.mbank.android.android.entity.user;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * 用户信息
 */
public class UserInfoVo extends ResponseData{
    static {
        ELibrary.getLibrary().i1("MTUwMg==");
    }

    /**
     * Fixed serialization id. Keep it unchanged so that instances serialized earlier still match
     * this class.
     */
    private static final long serialVersionUID = 8752553931471664326L;

    /**
     * 客户姓名
     */
    private String CUST_NAME="";

    /**
     * email地址
     */
    private String CUST_EMAIL="";
    /**
     * 用户头像
     */
    private String CUST_PIC="";


    /**
     * 保留字段
     */
    private String CUST_RESERVE="";

    /**
     * 用户性别
     */
    private String CUST_SEX="";
    /**
     * 最后登录时间
     */
    private String LAST_LOGIN_DATE="";

    /**
     * 登录状态
     */
    private String LOGIN_STATUS="";

    /**
     * 移动电话号码
     */
    private String MOBILE_NO="";

    /**
     * 秘钥序列号数据
     */
    private String KEY_SERIAL_NO="";


    /**
     * 最后登录机器
     */
    private String LAST_DEVICE="";

    /**
     * Every field starts as an empty string, so this getter and the others return "" rather than
     * null until a setter assigns a value. A setter given null stores null, and the getter then
     * returns null.
     */
    public String getCUST_NAME() {
        return CUST_NAME;
    }

    public void setCUST_NAME(String cUST_NAME) {
        this.CUST_NAME = cUST_NAME;
    }

    public String getCUST_EMAIL() {
        return CUST_EMAIL;
    }

    public void setCUST_EMAIL(String cUST_EMAIL) {
        this.CUST_EMAIL = cUST_EMAIL;
    }

    public String getCUST_PIC() {
        return CUST_PIC;
    }

    public void setCUST_PIC(String cUST_PIC) {
        this.CUST_PIC = cUST_PIC;
    }

    public String getCUST_SEX() {
        return CUST_SEX;
    }

    public void setCUST_SEX(String cUST_SEX) {
        this.CUST_SEX = cUST_SEX;
    }

    public String getLAST_LOGIN_DATE() {
        return LAST_LOGIN_DATE;
    }

    public void setLAST_LOGIN_DATE(String lAST_LOGIN_DATE) {
        this.LAST_LOGIN_DATE = lAST_LOGIN_DATE;
    }

    public String getLOGIN_STATUS() {
        return LOGIN_STATUS;
    }

    public void setLOGIN_STATUS(String lOGIN_STATUS) {
        this.LOGIN_STATUS = lOGIN_STATUS;
    }

    public String getMOBILE_NO() {
        return MOBILE_NO;
    }

    public void setMOBILE_NO(String mOBILE_NO) {
        this.MOBILE_NO = mOBILE_NO;
    }

    public String getKEY_SERIAL_NO() {
        return KEY_SERIAL_NO;
    }

    public void setKEY_SERIAL_NO(String kEY_SERIAL_NO) {
        this.KEY_SERIAL_NO = kEY_SERIAL_NO;
    }

    /**
     * The reserve field follows the same empty-string default as the others. Nothing here gives it
     * a fixed meaning or format.
     */
    public String getCUST_RESERVE() {
        return CUST_RESERVE;
    }

    public void setCUST_RESERVE(String cUST_RESERVE) {
        this.CUST_RESERVE = cUST_RESERVE;
    }

    public String getLAST_DEVICE() {
        return LAST_DEVICE;
    }

    public void setLAST_DEVICE(String lAST_DEVICE) {
        this.LAST_DEVICE = lAST_DEVICE;
    }
}
