package com.brinevik.http;

import android.content.Context;

import com.edog.ELibrary;

import java.util.List;
import java.util.concurrent.Executors;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;

import com.brinevik.client.HttpConfig;
import com.brinevik.client.ResponseCallback;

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

		return null;
	}

	/**
	 * 地址构建
	 * 
	 * @param params
	 * @param relative
	 * @return 地址
	 */
	private String buildUrl(RequestParams params, String relative) {

		return null;
	}

	public HttpConfig getConfig() {

		return null;
	}

	public void sendRequest(final Context context, final String path,
			final RequestParams params, final ResponseCallback callback,
			final String bodyText) {

	}

	public void sendPost(Context context, String path, String text,
			String boundary, ResponseCallback callback) {

	}

	public void sendPostWithTag(Context context, String path, String text,
			String boundary, ResponseCallback callback, String tag) {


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

	}

	/**
	 * 设置证书
	 * 
	 */
	public void setSslSocketFactory(SSLSocketFactory factory) {

	}

	/**
	 * 获取cookies
	 * 
	 * @return cookies
	 */
	public List<Cookie> getCookies() {

		return null;
	}

	
}
