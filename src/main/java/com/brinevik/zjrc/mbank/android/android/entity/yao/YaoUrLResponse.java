package com.brinevik.zjrc.mbank.android.android.entity.yao;

import com.edog.ELibrary;
import com.brinevik.entity.ResponseData;

/**
 * Response that carries a URL with its result code and message.
 */
public class YaoUrLResponse extends ResponseData {
    static {
        ELibrary.getLibrary().i1("MTUwNw==");
    }

    private static final long serialVersionUID = 1L;
    private String RspCode;
    /**
     * url and RspMsg start as empty strings, but RspCode starts as null.
     */
    private String url = "";
    private String RspMsg = "";

    public String getRspCode() {
        return null;
    }

    public void setRspCode(String rspCode) {
    }

    public String getUrl() {
        return null;
    }

    public void setUrl(String url) {
    }

    public String getRspMsg() {
        return null;
    }

    public void setRspMsg(String rspMsg) {
    }
}
