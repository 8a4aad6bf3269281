package com.brinevik.zjrc.mbank.android.android.entity.merchan;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * Paged merchant list. Entries and paging state are separate classes that each keep a final
 * back-reference to this response.
 */
public class MerchInfoListResponse extends ResponseData {

    private static final long serialVersionUID = 1L;
    private String action;
    private ArrayList<MerchInfoListResponse$Mercher> results;// 分店信息
    private MerchInfoListResponse$Page page;
    private String state;
    private String message;
    /**
     * totalCount and pageNo are Strings; parse them before comparing or computing.
     */
    private String totalCount;
    private String pageNo;

    static {
        // Runs once when this class is first initialized.
        ELibrary.getLibrary().i1("MTQ5OA==");
    }

    public String getAction() {
        return action;
    }

    public ArrayList<MerchInfoListResponse$Mercher> getResults() {
        return results;
    }

    public MerchInfoListResponse$Page getPage() {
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


}
