package com.brinevik.zjrc.mbank.android.android.entity.merchan;

import com.edog.ELibrary;

/**
 * Paging state for a MerchInfoListResponse. Only currentPage is an int; currentNum, pageSize and
 * pageCount are Strings needing parsing.
 */
public class MerchInfoListResponse$Page {
    final MerchInfoListResponse owner;
    private boolean hasLeft;
    private boolean hasRight;
    private int currentPage;
    private String currentNum;
    private String pageSize;
    private String pageCount;

    static {
        ELibrary.getLibrary().i1("MTQ5Nw==");
    }

    /**
     * The owner is final, so the page stays bound to one response.
     */
    public MerchInfoListResponse$Page(MerchInfoListResponse owner) {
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
