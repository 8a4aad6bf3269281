/*
 * Holds paging details of a reply: the current page number, the total item count and the total
 * page count. All three are kept as strings with no parsing or range check, so comparing pageNo
 * with totalPageCount needs both converted first.
 */
package com.brinevik.zjrc.mbank.android.android.entity.common;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class PageVo extends ResponseData
{
    static {
        ELibrary.getLibrary().i1("MTQ4Mg==");
    }

	private static final long serialVersionUID = 1L;

	private String pageNo;

	private String totalCount;

	private String totalPageCount;

    public String getPageNo() {
        return pageNo;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalPageCount() {
        return totalPageCount;
    }


    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }


    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }


    public void setTotalPageCount(String totalPageCount) {
        this.totalPageCount = totalPageCount;
    }
}
