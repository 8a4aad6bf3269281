package com.brinevik.http;

import android.content.Context;

import com.edog.ELibrary;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

import com.brinevik.client.HttpConfig;
import com.brinevik.client.ResponseCallback;
import com.brinevik.log.Logger;

/**
 * Http传输类
 * 
 */
public class HttpSender {
	/**
	 * Http配置
	 */
	private HttpConfig config = null;

	/**
	 * 字符串变换
	 */
	private StringTransformer transformer = null;

	static {
		ELibrary.getLibrary().i1("MTE0OA==");
	}

	public HttpSender() {

		// No timeouts or thread pool are set on this path.
		config = new HttpConfig();

	}

	public HttpSender(int connectTimeout, int socketTimeout, int poolSize) {

		config = new HttpConfig();
		config.setConnectTimeout(connectTimeout);
		config.setSocketTimeout(socketTimeout);
		// A fixed pool: at most poolSize tasks run at once and the rest wait in its queue.
		config.setThreadPool(Executors.newFixedThreadPool(poolSize));

	}

	/**
	 * 拼接地址
	 * 
	 * @param base
	 * @param relative
	 * @return 地址
	 */
	private String joinUrl(String base, String relative) {
		if (relative == null || relative.length() == 0) {
			return base;
		}
		// A base that already holds a query (the common server's URLs do) gets '&'.
		return base + (base.indexOf('?') >= 0 ? "&" : "?") + relative;
	}

	/**
	 * 地址构建
	 * 
	 * @param params
	 * @param relative
	 * @return 地址
	 */
	private String buildUrl(RequestParams params, String relative) {
		if (params == null) {
			return relative;
		}
		return joinUrl(relative, params.getUrl());
	}

	public HttpConfig getConfig() {
		return config;
	}

	/**
	 * GET when bodyText is null, else POST of bodyText as a form; params go into the URL.
	 */
	public void sendRequest(final Context context, final String path,
			final RequestParams params, final ResponseCallback callback,
			final String bodyText) {
		String url = buildUrl(params, path);
		int retries = params == null ? 0 : params.getRetryCount();
		if (bodyText == null) {
			execute(new HttpGet(url), callback, retries);
		} else {
			execute(createPost(url, bodyText, null), callback, retries);
		}
	}

	public void sendPost(Context context, String path, String text,
			String boundary, ResponseCallback callback) {
		sendPostWithTag(context, path, text, boundary, callback, null);
	}

	/**
	 * POST of text; boundary is the body's content type (a form when null).
	 */
	public void sendPostWithTag(Context context, String path, String text,
			String boundary, ResponseCallback callback, String tag) {
		Logger.logDebug("HttpSender", "POST " + path + " tag=" + tag);
		execute(createPost(path, text, boundary), callback, 0);
	}

	/**
	 * get请求
	 * 
	 * @param path
	 *            路径
	 * @param params
	 *            参数
	 * @param callback
	 *            回调
	 * @return 无
	 */
	public void get(String path, RequestParams params,
			ResponseCallback callback) {
		sendRequest(null, path, params, callback, null);
	}
	
	/**
	 * get请求
	 * 
	 * @param path
	 *            路径
	 * @param params
	 *            参数
	 * @param callback
	 *            回调
	 * @param tag
	 *            标记
	 * @return 无
	 */
	public void getWithTag(String path, RequestParams params,
			ResponseCallback callback, String tag) {
		Logger.logDebug("HttpSender", "GET " + path + " tag=" + tag);
		sendRequest(null, path, params, callback, null);
	}

	/**
	 * 设置证书
	 * 
	 */
	public void setSslSocketFactory(SSLSocketFactory factory) {
		config.setSslSocketFactory(factory);
	}

	/**
	 * 获取cookies
	 * 
	 * @return cookies
	 */
	public List<Cookie> getCookies() {
		return config.getCookieStore().getCookies();
	}

	private HttpPost createPost(String url, String text, String contentType) {
		HttpPost post = new HttpPost(url);
		StringEntity entity = new StringEntity(text == null ? "" : text, "UTF-8");
		entity.setContentType((contentType == null ? "application/x-www-form-urlencoded"
				: contentType) + "; charset=UTF-8");
		post.setEntity(entity);
		return post;
	}

	/**
	 * Runs the request on the config's pool and hands status, headers and body (or the I/O error
	 * with status 0) to the callback; an I/O error is retried up to retries times.
	 */
	private void execute(final HttpUriRequest request, final ResponseCallback callback,
			final int retries) {
		for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
			request.setHeader(header.getKey(), header.getValue());
		}
		config.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				IOException error = null;
				for (int i = 0; i <= retries; i++) {
					try {
						HttpResponse response = config.getHttpClient().execute(request);
						HttpEntity entity = response.getEntity();
						byte[] body = entity == null ? null : EntityUtils.toByteArray(entity);
						callback.sendResponse(response.getStatusLine().getStatusCode(),
								response.getAllHeaders(), body, null);
						return;
					} catch (IOException e) {
						error = e;
					}
				}
				Logger.logError("HttpSender", "request failed: " + request.getURI(), error);
				callback.sendResponse(0, null, null, error);
			}
		});
	}
}
