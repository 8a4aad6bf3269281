/*
 * Response data with a URL plus a response code and a message. The fields RspCode and RspMsg keep
 * their upper-case names, while their accessors are named getRspCode and setRspCode and so on. All
 * three strings start null.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class RequestParamInfo extends ResponseData {

    private static final long serialVersionUID = 1L;

    private String url ; // 请求的网址

    private String RspCode; // 响应码
    private String RspMsg; // 响应信息

    static {
        ELibrary.getLibrary().i1("MTQ0OA==");
    }

    public String getRspCode() {
        return RspCode;
    }

    public void setRspCode(String rspCode) {
        this.RspCode = rspCode;
    }

    public String getRspMsg() {
        return RspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.RspMsg = rspMsg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
