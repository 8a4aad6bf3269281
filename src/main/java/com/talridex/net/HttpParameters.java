package com.talridex.net;

import com.edog.ELibrary;

import java.util.HashMap;

/**
 * HTTP 请求参数类
 *
 */
public final class HttpParameters{
	/**
     * 请求方法类型：GET方法的类型
     */
    public final static int GET = 0;

    /**
     * 请求方法类型：POST 方法的类型
     */
    public final static int POST = 1;
    
    /**
     * 请求方法类型
     */
    private int httpMethod;

    /**
     * 请求的地址
     */
    private String urlStr;

    /**
     * 请求中的头部信息的key-value对
     */
    private HashMap<String, String> headers;

    /**
     * 请求的数据
     */
    private byte[] postData;

    /**
     * Http请求的session的句柄
     */
    private int sessionHandle;

    /**
     * http请求回调
     */
    private int notifyCallBack;

    static {
        // Runs once, when the class is loaded.
        ELibrary.getLibrary().i1("NzI4");
    }

    /**
     * 设置URL 字符串
     *
     * @param urlStr
     *            网络地址
     */
    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }

    /**
     * 返回URL 字符串
     *
     * @return 返回网络地址
     */
    public String getUrlStr() {
        return urlStr;
    }

    /**
     * 返回http请求的头部信息
     *
     * @return 返回http请求的头部信息
     */
    public HashMap<String, String> getHeaders() {
        // Returns the stored map itself. It may be null, in which case launch sends only its own
        // User-Agent headers.
        return headers;
    }

    /**
     * 返回http请求的数据
     *
     * @return 返回http请求的数据
     */
    public byte[] getPostData() {
        // May be null; a POST is then sent without a body.
        return postData;
    }

    /**
     * 返回http请求的session的句柄
     *
     * @return 返回Session句柄
     */
    public int getSessionHandle() {
        return sessionHandle;
    }

    /**
     * 返回http请求的回调处理
     *
     * @return 返回的回调处理方法
     */
    public int getNotifyCallBack() {
        return notifyCallBack;
    }

    /**
     * 返回http请求的方法类型
     *
     * @return 返回的Http方法类型
     */
    public int getHttpMethod() {
        return httpMethod;
    }

    /**
     * Http请求使用的构造函数
     *
     * @param httpMethod
     *            http请求的方法类型
     * @param urlStr
     *            请求的地址
     * @param headers
     *            http请求的头部
     * @param postData
     *            http请求的数据
     * @param sessionHandle
     *            session句柄
     * @param notifyCallBack
     *            回调方法
     */
    public HttpParameters(int httpMethod, String urlStr,
            HashMap<String, String> headers, byte[] postData, int sessionHandle, int notifyCallBack) {
        // Every field is fixed here except the URL, which HttpConnection rewrites to add the https
        // port. Method values other than GET and POST end in a request error at launch.
        this.httpMethod = httpMethod;
        this.urlStr = urlStr;
        this.headers = headers;
        // Keeps the caller's array, so any change to it made before launch shows up in the body.
        this.postData = postData;
        this.sessionHandle = sessionHandle;
        this.notifyCallBack = notifyCallBack;
    }
}
