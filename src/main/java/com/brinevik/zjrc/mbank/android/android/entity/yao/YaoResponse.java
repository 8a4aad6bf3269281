package com.brinevik.zjrc.mbank.android.android.entity.yao;

import com.edog.ELibrary;
import com.brinevik.entity.ResponseData;

import java.util.ArrayList;

/**
 * Response that carries a result code, a message, a second code with its error text, and a list of
 * result entries.
 */
public class YaoResponse extends ResponseData {
    static {
        ELibrary.getLibrary().i1("MTUwNg==");
    }

    private static final long serialVersionUID = 1L;

    private String RspCode;
    private String RspMsg;
    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int SameCode;
    private String sameErrMsg;

    /**
     * Each entry holds a reference back to its enclosing YaoResponse.
     */
    private ArrayList<YaoResponse$Custom> results;

    public ArrayList<YaoResponse$Custom> getResults() {
        return null;
    }

    public void setResults(ArrayList<YaoResponse$Custom> results) {
    }

    public String getRspCode() {
        return null;
    }

    public void setRspCode(String rspCode) {
    }

    public String getRspMsg() {
        return null;
    }

    public void setRspMsg(String rspMsg) {
    }

    public int getSameCode() {
        return 0;
    }

    public void setSameCode(int sameCode) {
    }

    public String getSameErrMsg() {
        return null;
    }

    public void setSameErrMsg(String sameErrMsg) {
    }
}
