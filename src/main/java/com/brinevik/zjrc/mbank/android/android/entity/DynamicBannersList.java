/*
 * Response data that wraps a list of DynamicBannersVo banner items in dataList. The list starts
 * null and is read and replaced only through its getter and setter, by reference.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.List;

/**
 * 广告轮播列表
 * @ClassName: DynamicBannersList
 */
public class DynamicBannersList extends ResponseData {

    private static final long serialVersionUID = 1L;

    /**
     * 广告轮播列表
     */
    private List<DynamicBannersVo> dataList;

    static {
        ELibrary.getLibrary().i1("MTQ0MA==");
    }

    public List<DynamicBannersVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<DynamicBannersVo> dataList) {
        this.dataList = dataList;
    }
}
