package com.brinevik.zjrc.mbank.android.android.entity.merchan;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * Paged list of area merchants. Entries and paging state are separate classes that each hold a
 * final reference back to this response.
 */
public class AreaMerchInfoResponse extends ResponseData {

    private static final long serialVersionUID = 7961997112989999555L;
    private String action;
    private ArrayList<AreaMerchInfoResponse$AreaMercher> results;// 分店信息
    private AreaMerchInfoResponse$Page page;
    private String state;
    private String message;
    /**
     * totalCount and pageNo are Strings, so parse them before doing arithmetic.
     */
    private String totalCount;
    private String pageNo;

    static {
        // Runs once when this class is first initialized.
        ELibrary.getLibrary().i1("MTQ5NQ==");
    }

    public String getAction() {
        return action;
    }

    public ArrayList<AreaMerchInfoResponse$AreaMercher> getResults() {
        return results;
    }

    public AreaMerchInfoResponse$Page getPage() {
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
