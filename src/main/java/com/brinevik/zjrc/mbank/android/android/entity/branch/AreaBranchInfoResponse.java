/*
 * Describes a paged reply that lists branches. Each AreaBranch carries name, phones, region,
 * branch and teller numbers, business hours, type, address, coordinates, audit fields, city name,
 * distance and row number. Beside the list, a Page object reports total pages, page size, current
 * page, current count, and flags for later or earlier pages. Fields are read-only through getters
 * and nothing here assigns them, so unset strings and lists read as null, the int as 0 and the
 * flags as false. AreaBranch and Page are both non-static inner classes bound to an enclosing
 * instance.
 */
package com.brinevik.zjrc.mbank.android.android.entity.branch;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * 附近支行信息
 */
public class AreaBranchInfoResponse extends ResponseData {

    private static final long serialVersionUID = 7961997112989999555L;

    /**
     * 返回状态
     */
    private String state;

    /**
     * 返回描述
     */
    private String message;
    /**
     * 事务类型
     */
    private String action;

    /**
     * Null when the reply carries no paging data, so check it before calling getHasRight or
     * getCurrentPage.
     */
    private Page page;

    /**
     * 返回数据
     */
    private ArrayList<AreaBranch> results;

    // native library hook for this class
    static {
        ELibrary.getLibrary().i1("MTQ2NA==");
    }

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getAction() {
        return action;
    }

    public Page getPage() {
        return page;
    }

    /**
     * Returns the stored list directly, not a copy; callers must handle both a null list and an
     * empty one.
     */
    public ArrayList<AreaBranch> getResults() {
        return results;
    }

    public class AreaBranch {

        /**
         * 支行名字
         */
        private String NIF_NAME;

        /**
         * 联系电话
         */
        private String NIF_TELEPHONE;
        /**
         * Id
         */
        private String NIF_ID;

        /**
         * 省
         */
        private String NIF_PROVINCE;

        /**
         * 地区
         */
        private String NIF_CITY;

        /**
         * 区
         */
        private String NIF_DISTRICT;

        /**
         * 支行机构号
         */
        private String NIF_BRANCHNO;

        /**
         * 柜员号
         */
        private String NIF_TELLERNO;

        /**
         * 营业时间
         */
        private String NIF_BUSIHOURS;

        /**
         * 支行类型
         */
        private String NIF_TYPE;
        /**
         * 支行地址
         */
        private String NIF_ADDRESS;

        /**
         * 纬度
         */
        private String NIF_LAT;
        /**
         * 经度
         */
        private String NIF_LNG;

        /**
         * 移动电话
         */
        private String NIF_MOBILENUM;
        /**
         * 记录修改时间
         */
        private String NIF_MODIFYTIME;

        /**
         * 授权柜员号
         */
        private String NIF_AUTHTELLER;
        /**
         * 授权时间
         */
        private String NIF_AUTHTIME;

        /**
         * 城市名
         */

        private String CITY_NANE;

        /**
         * 距离
         */

        private String DISTANCE;

        /**
         * 排名
         */
        private String ROWNUM;

        // native library hook for this class
        static {
            ELibrary.getLibrary().i1("MTQ2Mg==");
        }

        public String getNIF_NAME() {
            return NIF_NAME;
        }

        public String getNIF_TELEPHONE() {
            return NIF_TELEPHONE;
        }

        public String getNIF_ID() {
            return NIF_ID;
        }

        public String getNIF_PROVINCE() {
            return NIF_PROVINCE;
        }

        public String getNIF_CITY() {
            return NIF_CITY;
        }

        public String getNIF_DISTRICT() {
            return NIF_DISTRICT;
        }

        public String getNIF_BRANCHNO() {
            return NIF_BRANCHNO;
        }

        public String getNIF_TELLERNO() {
            return NIF_TELLERNO;
        }

        public String getNIF_BUSIHOURS() {
            return NIF_BUSIHOURS;
        }

        public String getNIF_TYPE() {
            return NIF_TYPE;
        }

        public String getNIF_ADDRESS() {
            return NIF_ADDRESS;
        }

        /**
         * Coordinates arrive as strings: Double.parseDouble("30.27") yields 30.27, but a null
         * value makes parseDouble throw NullPointerException, so check for null before parsing.
         */
        public String getNIF_LAT() {
            return NIF_LAT;
        }

        public String getNIF_LNG() {
            return NIF_LNG;
        }

        public String getNIF_MOBILENUM() {
            return NIF_MOBILENUM;
        }

        public String getNIF_MODIFYTIME() {
            return NIF_MODIFYTIME;
        }

        public String getNIF_AUTHTELLER() {
            return NIF_AUTHTELLER;
        }

        public String getNIF_AUTHTIME() {
            return NIF_AUTHTIME;
        }

        public String getCITY_NANE() {
            return CITY_NANE;
        }

        /**
         * The distance is a string, so comparing two distances as text orders "9" after "10";
         * parse them before sorting.
         */
        public String getDISTANCE() {
            return DISTANCE;
        }

        public String getROWNUM() {
            return ROWNUM;
        }

    }

    /**
     * This Page is a separate type from the Page classes nested in the other responses, so an
     * instance cannot be passed where one of those is expected.
     */
    public class Page {
        /**
         * 总页数
         */
        private String pageCount;
        /**
         * 每页记录数
         */
        private String pageSize;
        /**
         * 当前页码
         */
        private int currentPage;
        /**
         * 当前记录数
         */
        private String currentNum;
        /**
         * 是否有更多
         */
        private boolean hasRight;

        /**
         * 是否不是第一页
         */
        private boolean hasLeft;

        // native library hook for this class
        static {
            // Runs on Page's own first initialization, separately from the enclosing class's
            // static block.
            ELibrary.getLibrary().i1("MTQ2Mw==");
        }

        public String getPageCount() {
            return pageCount;
        }

        public String getPageSize() {
            return pageSize;
        }

        /**
         * currentPage is an int while pageCount is a string, so parse pageCount before comparing.
         * With pageCount "5" and currentPage 5, Integer.parseInt("5") == 5 identifies the last
         * page.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public String getCurrentNum() {
            return currentNum;
        }

        /**
         * The two boolean flags use get-prefixed accessors here, unlike the is-prefixed accessors
         * in the Page classes of the other responses.
         */
        public boolean getHasRight() {
            return hasRight;
        }

        public boolean getHasLeft() {
            return hasLeft;
        }
    }

}
