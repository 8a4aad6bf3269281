/*
 * Models a three-level region tree. areaArray lists Province entries, each Province holds an
 * fstArray of FstArray entries, and each FstArray holds a secArray of SecArray leaves. Province
 * and FstArray carry the same id, English-name and Chinese-name fields, while SecArray carries
 * only an id and a Chinese name. To reach a leaf, walk areaArray, then each getFstArray, then each
 * getSecArray, checking every list for null on the way, because nothing here creates them. The
 * top-level state, message and action have setters, but the lists have getters only.
 */
package com.brinevik.zjrc.mbank.android.android.entity.branch;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.List;

/**
 * 归属区域
 */
public class AreaCountryResponse extends ResponseData {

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
     * 返回数据
     */
    private List<Province> areaArray;

    // native library hook for this class
    static {
        ELibrary.getLibrary().i1("MTQ2OA==");
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns the stored list, not a copy. For example, with 2 provinces holding 3 and 4 areas,
     * this list has size 2 and the nested lists have sizes 3 and 4.
     */
    public List<Province> getAreaArray() {
        return areaArray;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing AreaCountryResponse. Its
     * fields use fst-prefixed names even though it is the top level of the tree.
     */
    public class Province {

        /**
         * 区域编号
         */
        private String fstAreaId;

        /**
         * 英文名
         */
        private String fstAreaNameEn;

        /**
         * 中文名
         */
        private String fstAreaNameCn;

        /**
         * 第二级城市
         */
        private List<FstArray> fstArray;

        // native library hook for this class
        static {
            ELibrary.getLibrary().i1("MTQ2Ng==");
        }

        public String getFstAreaId() {
            return fstAreaId;
        }

        public void setFstAreaId(String fstAreaId) {
            this.fstAreaId = fstAreaId;
        }

        public String getFstAreaNameEn() {
            return fstAreaNameEn;
        }

        public void setFstAreaNameEn(String fstAreaNameEn) {
            this.fstAreaNameEn = fstAreaNameEn;
        }

        public String getFstAreaNameCn() {
            return fstAreaNameCn;
        }

        public void setFstAreaNameCn(String fstAreaNameCn) {
            this.fstAreaNameCn = fstAreaNameCn;
        }

        /**
         * Returns the live list of next-level entries, which is null when it was never assigned.
         */
        public List<FstArray> getFstArray() {
            return fstArray;
        }
    }

    /**
     * Declared directly inside AreaCountryResponse rather than inside Province, so it is a sibling
     * inner class that this code reaches only through Province.getFstArray.
     */
    public class FstArray {
        /**
         * 区域编号
         */
        private String fstAreaId;

        /**
         * 英文名
         */
        private String fstAreaNameEn;

        /**
         * 中文名
         */
        private String fstAreaNameCn;

        /**
         * 下一级城市
         */
        private List<SecArray> secArray;

        // native library hook for this class
        static {
            ELibrary.getLibrary().i1("MTQ2NQ==");
        }

        public String getFstAreaId() {
            return fstAreaId;
        }

        public void setFstAreaId(String fstAreaId) {
            this.fstAreaId = fstAreaId;
        }

        public String getFstAreaNameEn() {
            return fstAreaNameEn;
        }

        public void setFstAreaNameEn(String fstAreaNameEn) {
            this.fstAreaNameEn = fstAreaNameEn;
        }

        public String getFstAreaNameCn() {
            return fstAreaNameCn;
        }

        public void setFstAreaNameCn(String fstAreaNameCn) {
            this.fstAreaNameCn = fstAreaNameCn;
        }

        public List<SecArray> getSecArray() {
            return secArray;
        }
    }

    /**
     * The leaf level, with no English name and no further list, so a traversal of the tree ends
     * here.
     */
    public class SecArray {
        /**
         * 区域编号
         */
        private String secAreaId;

        /**
         * 中文名
         */
        private String secAreaNameCn;

        // native library hook for this class
        static {
            ELibrary.getLibrary().i1("MTQ2Nw==");
        }

        public String getSecAreaId() {
            return secAreaId;
        }

        public void setSecAreaId(String secAreaId) {
            this.secAreaId = secAreaId;
        }

        public String getSecAreaNameCn() {
            return secAreaNameCn;
        }

        public void setSecAreaNameCn(String secAreaNameCn) {
            this.secAreaNameCn = secAreaNameCn;
        }
    }

}
