/*
 * Models one page of merchant results for an area. The outer response holds the row list, a Page
 * and status strings; each AreaMercher row holds one merchant's fields as text; Page holds the
 * paging flags and counts. None of these classes has a setter or assigns its data fields, so
 * values come only from reflection or deserialization and otherwise stay null, false or 0. Both
 * nested classes are static and take their owning response through the constructor rather than
 * capturing an outer instance.
 */
package com.brinevik.zjrc.mbank.android.android.entity.merchan;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

public class AreaMerchInfoResponse extends ResponseData {

    private static final long serialVersionUID = 7961997112989999555L;
    private String action;
    private ArrayList<AreaMercher> results;// 分店信息
    private Page page;
    private String state;
    private String message;
    /**
     * totalCount and pageNo are text, so they must be parsed before any arithmetic, and null has
     * to be handled first.
     */
    private String totalCount;
    private String pageNo;

    static {
        // Runs when this class is first initialized. Initializing it does not initialize
        // AreaMercher or Page, whose own blocks run on their first use.
        ELibrary.getLibrary().i1("MTQ5NQ==");
    }

    public String getAction() {
        return action;
    }

    /**
     * Hands back the field itself, so a caller that edits the list changes this response. The
     * result is null when no rows were filled in.
     */
    public ArrayList<AreaMercher> getResults() {
        return results;
    }

    public Page getPage() {
        return page;
    }

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getPageNo() {
        return pageNo;
    }

    public static class AreaMercher {
        /**
         * The response this row belongs to, fixed in the constructor and never reassigned.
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
         * Longitude and latitude are stored as text. A missing value is null, not 0, so check for
         * null before parsing.
         */
        private String MIF_LNG; // 经度
        private String CITY_NANE;
        private String MIF_MODIFYTIME;
        private String MIF_AUTHTIME;
        /**
         * DISTANCE is also text; sorting it as a string orders "10" before "9".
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
            ELibrary.getLibrary().i1("MTQ5Mw==");
        }

        /**
         * With no no-argument constructor, any code creating a row must pass its owning response
         * or bypass constructors.
         */
        public AreaMercher(AreaMerchInfoResponse owner) {
            this.owner = owner;
        }

        public String getMIF_TELEPHONE() {
            return MIF_TELEPHONE;
        }

        public String getMIF_ADDRESS() {
            return MIF_ADDRESS;
        }

        public String getMIF_CARDCONSUME() {
            return MIF_CARDCONSUME;
        }

        public String getMIF_BRANCHNO() {
            return MIF_BRANCHNO;
        }

        public String getMIF_DISTRICT() {
            return MIF_DISTRICT;
        }

        public String getMIF_MOBILENUM() {
            return MIF_MOBILENUM;
        }

        public String getMIF_NAME() {
            return MIF_NAME;
        }

        public String getMIF_PERCONSUME() {
            return MIF_PERCONSUME;
        }

        public String getMIF_EXPIRETIME() {
            return MIF_EXPIRETIME;
        }

        public String getMIF_DESC() {
            return MIF_DESC;
        }

        public String getROWNUM() {
            return ROWNUM;
        }

        public String getMIF_CITY() {
            return MIF_CITY;
        }

        public String getMIF_LNG() {
            return MIF_LNG;
        }

        public String getCITY_NANE() {
            return CITY_NANE;
        }

        public String getMIF_MODIFYTIME() {
            return MIF_MODIFYTIME;
        }

        public String getMIF_AUTHTIME() {
            return MIF_AUTHTIME;
        }

        public String getDISTANCE() {
            return DISTANCE;
        }

        public String getMIF_ID() {
            return MIF_ID;
        }

        public String getMIF_PROVINCE() {
            return MIF_PROVINCE;
        }

        public String getMIF_AUTHTELLER() {
            return MIF_AUTHTELLER;
        }

        public String getMIF_LAT() {
            return MIF_LAT;
        }

        public String getMIF_STATUS() {
            return MIF_STATUS;
        }

        public String getMIF_TELLERNO() {
            return MIF_TELLERNO;
        }

        public String getMIF_CATEGORY() {
            return MIF_CATEGORY;
        }

        public String getMIF_IMAGE() {
            return MIF_IMAGE;
        }

        public String getMIF_DATETIME() {
            return MIF_DATETIME;
        }

    }

    public static class Page {
        final AreaMerchInfoResponse owner;
        /**
         * When unfilled, hasLeft and hasRight read false and currentPage reads 0, while the three
         * String counts read null.
         */
        private boolean hasLeft;
        private boolean hasRight;
        private int currentPage;
        private String currentNum;
        private String pageSize;
        private String pageCount;

        static {
            // Runs on Page's first initialization, independent of the outer class's static block.
            ELibrary.getLibrary().i1("MTQ5NA==");
        }

        /**
         * Requires the owning response, just as AreaMercher does.
         */
        public Page(AreaMerchInfoResponse owner) {
            this.owner = owner;
        }

        public boolean isHasLeft() {
            return hasLeft;
        }

        public boolean isHasRight() {
            return hasRight;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public String getCurrentNum() {
            return currentNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getPageCount() {
            return pageCount;
        }


    }
}
