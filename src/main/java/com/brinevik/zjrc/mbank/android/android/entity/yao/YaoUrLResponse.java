/*
 * Response carrying RspCode, a url and RspMsg through plain getters and setters. url and RspMsg
 * start as empty strings, but RspCode starts as null, so callers that check the code must handle
 * null until a value is set.
 */
package com.brinevik.zjrc.mbank.android.android.entity.yao;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class YaoUrLResponse extends ResponseData {
    static {
        ELibrary.getLibrary().i1("MTUwNw==");
    }

    private static final long serialVersionUID = 1L;
    private String RspCode;
    private String url = "";
    private String RspMsg = "";

    public String getRspCode() {
        return RspCode;
    }

    public void setRspCode(String rspCode) {
        this.RspCode = rspCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRspMsg() {
        return RspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.RspMsg = rspMsg;
    }
}
