package com.brinevik.zjrc.mbank.android.android.entity.merchan;

import com.edog.ELibrary;

/**
 * Paging state for an AreaMerchInfoResponse. currentPage is the only int field; currentNum,
 * pageSize and pageCount are Strings that need parsing.
 */
public class AreaMerchInfoResponse$Page {
    final AreaMerchInfoResponse owner;
    private boolean hasLeft;
    private boolean hasRight;
    private int currentPage;
    private String currentNum;
    private String pageSize;
    private String pageCount;

    static {
        ELibrary.getLibrary().i1("MTQ5NA==");
    }

    /**
     * The owner is final and cannot be replaced after construction.
     */
    public AreaMerchInfoResponse$Page(AreaMerchInfoResponse owner) {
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
