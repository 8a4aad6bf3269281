/*
 * Holds one page of product notices from a reply: status strings (action, message, state), paging
 * fields in Page and ProductInfo entries whose PIF_ fields cover id, date, title, staff numbers,
 * expiry, branch, content and image. All members are read-only through getters, and there is no
 * setter or filling constructor, so values stay null, 0 or false unless set by reflection or
 * deserialization. Page and ProductInfo can only be built with the owning response, which they
 * keep in a final outer field.
 */
package com.brinevik.zjrc.mbank.android.android.entity.information;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductInfoResponse extends ResponseData 
{
    static {
        ELibrary.getLibrary().i1("MTQ5MA==");
    }

    private static final long serialVersionUID = 1L;
    private String action;		//返回接口名字
    private String message;		//错误信息
    private String state;		//成功状态
    private ArrayList<ProductInfo> results;	//返回结果
    /**
     * page and results have no setters, so either may be null when read.
     */
    private Page page;


    public static class Page{

        static {
            ELibrary.getLibrary().i1("MTQ4OA==");
        }

        public Page(ProductInfoResponse response)
        {
            outer = response;
        }

        private String pageCount;
        private String pageSize;
        private String currentNum;
        /**
         * currentPage is the only int among the paging values and reads 0 until assigned; hasLeft
         * and hasRight read false until assigned.
         */
        private int currentPage;
        private boolean hasLeft;
        private boolean hasRight;

        public String getPageCount() {
            return pageCount;
        }
        public String getPageSize() {
            return pageSize;
        }
        public String getCurrentNum() {
            return currentNum;
        }
        public int getCurrentPage() {
            return currentPage;
        }
        public boolean isHasLeft() {
            return hasLeft;
        }
        public boolean isHasRight() {
            return hasRight;
        }

        final ProductInfoResponse outer;
    }

    /**
     * Implements Serializable while holding a non-transient outer reference, so serializing a
     * single product also pulls in the response object it belongs to.
     */
    public static class ProductInfo implements Serializable{
        static {
            ELibrary.getLibrary().i1("MTQ4OQ==");
        }

        public ProductInfo(ProductInfoResponse response)
        {
            outer = response;
        }

        private static final long serialVersionUID = 1L;
        private String PIF_ID;				//公告ID
        private String PIF_DATETIME;		//	日期
        private String PIF_TITLE;		//标题
        private String PIF_AUTHTELLER;	//查询信息工号
        private String PIF_AUTHTIME;		//查询信息时间
        private String PIF_TELLERNO;	//发布人工号
        /**
         * PIF_EXPIRETIME is a single expiry string; like the other time fields, it is stored
         * unparsed.
         */
        private String PIF_EXPIRETIME;
        private String PIF_BRANCHNO;
        private String PIF_CONTENT;
        private String PIF_MODIFYTIME;
        private String PIF_IMAGE;
        /**
         * ROWNUM is kept as text, and nothing here checks it against the order of the other
         * entries.
         */
        private String ROWNUM;


        public String getROWNUM() {
            return ROWNUM;
        }

        public String getPIF_ID() {
            return PIF_ID;
        }

        public String getPIF_DATETIME() {
            return PIF_DATETIME;
        }

        public String getPIF_TITLE() {
            return PIF_TITLE;
        }

        public String getPIF_AUTHTELLER() {
            return PIF_AUTHTELLER;
        }

        public String getPIF_AUTHTIME() {
            return PIF_AUTHTIME;
        }

        public String getPIF_TELLERNO() {
            return PIF_TELLERNO;
        }

        public String getPIF_EXPIRETIME() {
            return PIF_EXPIRETIME;
        }
        public String getPIF_BRANCHNO() {
            return PIF_BRANCHNO;
        }
        public String getPIF_CONTENT() {
            return PIF_CONTENT;
        }
        public String getPIF_MODIFYTIME() {
            return PIF_MODIFYTIME;
        }
        public String getPIF_IMAGE() {
            return PIF_IMAGE;
        }
        final ProductInfoResponse outer;
    }

    public String getAction() {
        return action;
    }
    public String getMessage() {
        return message;
    }
    public String getState() {
        return state;
    }
    public ArrayList<ProductInfo> getResults() {
        return results;
    }
    public Page getPage() {
        return page;
    }
}
