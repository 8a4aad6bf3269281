/*
 * Response data for one banner that holds only its file address, FILE_ADDR. The address starts as
 * an empty string rather than null until it is set.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * 广告轮播
 * @ClassName: DynamicBannersVo
 */
public class DynamicBannersVo extends ResponseData {

    private static final long serialVersionUID = 4899538278040152828L;
    /**
     * 文件地址
     */
    private String FILE_ADDR = "";

    static {
        ELibrary.getLibrary().i1("MTQ0MQ==");
    }

    public String getFILE_ADDR() {
        return FILE_ADDR;
    }

    public void setFILE_ADDR(String FILE_ADDR) {
        this.FILE_ADDR = FILE_ADDR;
    }
}
