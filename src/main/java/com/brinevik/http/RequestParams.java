/*
 * Holds query parameters and a retry count. getUrl turns the map into a URL-encoded query string,
 * and HttpSender appends it to the path and uses the retry count.
 */
package com.brinevik.http;

import com.edog.ELibrary;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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

	/**
	 * Starts with an empty HashMap, so getUrl lists pairs in hash order, not insertion order.
	 */
	public RequestParams(int retryCount) {
		this(retryCount, new HashMap<String, Object>());
	}

	public RequestParams(int retryCount, Map<String, Object> params) {
		setRetryCount(retryCount);
		// Keeps the given map itself, so put writes into the caller's map. A null map makes put
		// and getUrl throw NullPointerException.
		this.params = params;
	}

	public int getRetryCount() {
		return retryCount;
	}

	/**
	 * HttpSender makes one attempt plus this many retries on I/O errors; for example, 2 gives at
	 * most 3 attempts.
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void put(String key, Object value) {
		params.put(key, value);
	}

	/**
	 * The parameters as a URL-encoded form: k1=v1&k2=v2.
	 */
	public String getUrl() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				// Example: put("a", "1 2") and put("b", null) yield a=1+2&b=, in map order. A
				// non-null transformer rewrites each value, given its key, before encoding.
				String value = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
				if (transformer != null) {
					value = transformer.transform(value, entry.getKey());
				}
				sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// Java requires every platform to support UTF-8, so this branch is not expected to
			// run.
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	public StringTransformer getTransformer() {
		return transformer;
	}

	@Override
	public String toString() {
		return getUrl();
	}
}
