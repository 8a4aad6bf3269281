package com.brinevik.zjrc.mbank.android.android.entity.merchan;

import com.edog.ELibrary;

/**
 * One branch-store entry in an AreaMerchInfoResponse result list. Every field is a String,
 * including coordinates, distance, status and times. Numeric or date use therefore needs parsing
 * that copes with null or non-numeric text.
 */
public class AreaMerchInfoResponse$AreaMercher {
    /**
     * Set only in the constructor and final, so an entry stays bound to the response it was
     * created for.
     */
    final AreaMerchInfoResponse owner;
    private String MIF_TELEPHONE;// 办公电话
    private String MIF_ADDRESS;
    private String MIF_CARDCONSUME;
    private String MIF_BRANCHNO; // 商家分支机构
    private String MIF_DISTRICT; // 县区代码
    private String MIF_MOBILENUM;
    private String MIF_NAME; // 商家分支全称
    private String MIF_PERCONSUME;
    private String MIF_EXPIRETIME;
    private String MIF_DESC;
    private String ROWNUM;
    private String MIF_CITY;
    /**
     * MIF_LNG and MIF_LAT form one coordinate pair, so read and update them together.
     */
    private String MIF_LNG; // 经度
    private String CITY_NANE;
    private String MIF_MODIFYTIME;
    private String MIF_AUTHTIME;
    /**
     * DISTANCE is text as well, so compare parsed values rather than strings. As text, "10" sorts
     * before "9".
     */
    private String DISTANCE;
    private String MIF_ID;
    private String MIF_PROVINCE; // 省份
    private String MIF_AUTHTELLER;
    private String MIF_LAT; // 纬度
    private String MIF_STATUS;
    private String MIF_TELLERNO; // 操作员
    private String MIF_CATEGORY; // 企业所属一级行业
    private String MIF_IMAGE;
    private String MIF_DATETIME;

    static {
        // Runs once on class initialization, with an argument distinct from the other response
        // classes.
        ELibrary.getLibrary().i1("MTQ5Mw==");
    }

    public AreaMerchInfoResponse$AreaMercher(AreaMerchInfoResponse owner) {
        this.owner = owner;
    }

    public String getMIF_TELEPHONE() {
        return null;
    }

    public String getMIF_ADDRESS() {
        return null;
    }

    public String getMIF_CARDCONSUME() {
        return null;
    }

    public String getMIF_BRANCHNO() {
        return null;
    }

    public String getMIF_DISTRICT() {
        return null;
    }

    public String getMIF_MOBILENUM() {
        return null;
    }

    public String getMIF_NAME() {
        return null;
    }

    public String getMIF_PERCONSUME() {
        return null;
    }

    public String getMIF_EXPIRETIME() {
        return null;
    }

    public String getMIF_DESC() {
        return null;
    }

    public String getROWNUM() {
        return null;
    }

    public String getMIF_CITY() {
        return null;
    }

    public String getMIF_LNG() {
        return null;
    }

    public String getCITY_NANE() {
        return null;
    }

    public String getMIF_MODIFYTIME() {
        return null;
    }

    public String getMIF_AUTHTIME() {
        return null;
    }

    public String getDISTANCE() {
        return null;
    }

    public String getMIF_ID() {
        return null;
    }

    public String getMIF_PROVINCE() {
        return null;
    }

    public String getMIF_AUTHTELLER() {
        return null;
    }

    public String getMIF_LAT() {
        return null;
    }

    public String getMIF_STATUS() {
        return null;
    }

    public String getMIF_TELLERNO() {
        return null;
    }

    public String getMIF_CATEGORY() {
        return null;
    }

    public String getMIF_IMAGE() {
        return null;
    }

    public String getMIF_DATETIME() {
        return null;
    }

}
