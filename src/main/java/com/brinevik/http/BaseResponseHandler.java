package com.brinevik.http;

import com.edog.ELibrary;

import org.apache.http.Header;

import com.brinevik.client.AsyncResponseHandler;

/**
 * 标电响应处理类
 */
public abstract class BaseResponseHandler<T> extends AsyncResponseHandler {
    boolean simpleMode = true;

    private Class<T> responseClass;

    static {
        ELibrary.getLibrary().i1("MTE0NQ==");
    }

    /**
     * No response class; the result is reported as success or failure only.
     */
    public BaseResponseHandler() {
        simpleMode = true;
    }

    public BaseResponseHandler(Class<T> responseClass) {
        this(responseClass, "UTF-8");
        // Only this constructor clears simpleMode; the two-argument one keeps the field's initial
        // true.
        simpleMode = false;
    }

    public BaseResponseHandler(Class<T> responseClass, String charset) {
        super(charset);
        this.responseClass = responseClass;
    }

    private String getErrorMessage(int code) {

        return null;
    }

    public abstract void onFailure(int errorCode, String message);

    @Override
    public void onRequestSuccess(int statusCode, Header[] headers, String responseBody) {

    }

    @Override
    public void onRequestFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {

    }

    public abstract void onSuccess(T result);


}
