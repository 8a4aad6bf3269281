/*
 * Turns raw HTTP results into typed callbacks. A handler built without a class ignores the body
 * and calls onSuccess(null). One built with a class maps the body with Gson and reports unparsable
 * bodies as -801. Transport failures become -901 for an SSL peer error with status 0, and -900
 * otherwise, with a fixed Chinese message each.
 */
package com.brinevik.http;

import com.edog.ELibrary;

import com.google.gson.Gson;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.Header;


import com.brinevik.client.AsyncResponseHandler;
import com.brinevik.log.Logger;

/**
 * 标电响应处理类
 */
public abstract class BaseResponseHandler<T> extends AsyncResponseHandler {
    /**
     * True only for the no-argument constructor; the class-taking constructors clear it, so
     * onRequestSuccess parses the body.
     */
    boolean simpleMode = true;

    /**
     * Gson target type; null in simple mode, where it is never read.
     */
    private Class<T> responseClass;

    static {
        ELibrary.getLibrary().i1("MTE0NQ==");
    }

    public BaseResponseHandler() {
        simpleMode = true;
    }

    public BaseResponseHandler(Class<T> responseClass) {
        this(responseClass, "UTF-8");
        // The two-argument constructor already clears simpleMode; it is cleared here as well.
        simpleMode = false;
    }

    public BaseResponseHandler(Class<T> responseClass, String charset) {
        super(charset);
        this.responseClass = responseClass;
        simpleMode = false;
    }

    /**
     * Fixed user messages for the internal negative codes; any other code gives '未知错误'.
     */
    private String getErrorMessage(int code) {
        switch (code) {
        case -900:
            return "网络连接失败，请稍后重试";
        case -901:
            return "缺少可信证书";
        case -800:
            return "对象转换失败";
        case -801:
            return "对象解析失败";
        default:
            return "未知错误";
        }
    }

    public abstract void onFailure(int errorCode, String message);

    @Override
    public void onRequestSuccess(int statusCode, Header[] headers, String responseBody) {
        Logger.logDebug("BaseResponseHandler", "接口返回" + responseBody);
        // Simple mode does not inspect the body, so any content, even invalid JSON, counts as
        // success.
        if (simpleMode) {
            onSuccess(null);
            return;
        }
        T result;
        try {
            // The whole answer, RspCode and RspMsg included, is mapped onto the response class.
            result = new Gson().fromJson(responseBody, responseClass);
        } catch (Exception e) {
            Logger.logError("BaseResponseHandler", "解析失败", e);
            result = null;
        }
        // A parse exception and an empty body both end here, because Gson returns null for empty
        // input; either case reports -801 with '对象解析失败'.
        if (result == null) {
            onFailure(-801, getErrorMessage(-801));
            return;
        }
        onSuccess(result);
    }

    @Override
    public void onRequestFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        // Example: status 0 with SSLPeerUnverifiedException gives -901 '缺少可信证书'; a timeout or a
        // non-zero status gives -900.
        int code = statusCode == 0 && error instanceof SSLPeerUnverifiedException ? -901 : -900;
        onFailure(code, getErrorMessage(code));
    }

    public abstract void onSuccess(T result);


}
