package com.brinevik.zjrc.mbank.android.android.entity.merchan;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * Industry category list. Each entry is a separate class holding a final reference back to this
 * response.
 */
public class MerchTypeResponse extends ResponseData {

    private static final long serialVersionUID = 1L;
    private String action;
    private String message;
    private ArrayList<MerchTypeResponse$Type> results;// 一级行业分类

    static {
        // Runs once per class initialization.
        ELibrary.getLibrary().i1("MTUwMA==");
    }

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<MerchTypeResponse$Type> getResults() {
        return results;
    }


}
