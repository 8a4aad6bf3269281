package com.brinevik.http;

import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数类
 * 
 */
public class RequestParams {
	// 连接错误重试次数
	private int retryCount;
	// 编码变换
	private StringTransformer transformer = null;
	// 参数
	private Map<String, Object> params;

	static {
		ELibrary.getLibrary().i1("MTE0OQ==");
	}

	public RequestParams(int retryCount) {
		// Starts with an empty HashMap.
		this(retryCount, new HashMap<String, Object>());
	}

	public RequestParams(int retryCount, Map<String, Object> params) {
		setRetryCount(retryCount);
		// The given map is stored as is, so later changes made by the caller are seen here.
		this.params = params;
	}

	public int getRetryCount() {

		return 0;
	}

	public void setRetryCount(int retryCount) {

	}

	public void put(String key, Object value) {

	}

	public String getUrl() {

		return null;
	}

	public StringTransformer getTransformer() {

		return null;
	}
}
