package com.brinevik.http;

import android.content.Context;
import android.os.Build;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.brinevik.client.HttpConfig;
import com.brinevik.client.ResponseCallback;

/**
 * 标电Http管理类
 * 
 */
public class HttpManager {
	/**
	 * Shared client: 20 * 1000 connect and 30 * 1000 socket timeout, with a fixed pool of three
	 * threads, so at most three pool tasks run at once.
	 */
	private static HttpSender client = new HttpSender(20 * 1000, 30 * 1000, 3);

	private static HttpSender tagSender;

	private static synchronized HttpSender getTagSender() {
		if (tagSender == null) {
			tagSender = new HttpSender(20 * 1000, 30 * 1000, 3);
			tagSender.getConfig().addHeader("user-agent", "android");
			tagSender.setSslSocketFactory(SslSocketFactories.createDefault());
		}
		return tagSender;
	}

	static {
		client.getConfig().addHeader("user-agent", "android");
	}

	public static void resetClient() {
		// The replacement has a fresh config, so the header, any certificate set by applySsl, and
		// the old cookies are gone; applySsl has to be called again. The old pool is not shut down
		// here.
		client = new HttpSender(20 * 1000, 30 * 1000, 3);
		client.getConfig().addHeader("user-agent", "android");
	}

	/**
	 * 使用证书SSL
	 * 
	 * @param context
	 *            上下文
	 * @param serverCertificate
	 *            服务器证书
	 * @return 无
	 */
	public static void applySsl(Context context, String serverCertificate) {
		// On API level 10 or lower the certificate is ignored and the default factory is used.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			applyDefaultSsl();
		} else {
			client.setSslSocketFactory(SslSocketFactories
					.createFromCertificate(context, serverCertificate));
		}
	}

	/**
	 * 请求（POST）
	 * 
	 * @param context
	 *            内容
	 * @param path
	 *            路径
	 * @param params
	 *            参数
	 * @param handler
	 *            回调
	 * @return 无
	 */
	public static void postFormWithContext(Context context, String path,
			String params, ResponseCallback handler) {
		client.sendPost(context, path, params, null, handler);
	}

	/**
	 * Get请求
	 * 
	 * @param path
	 *            路径
	 * @param params
	 *            参数
	 * @param handler
	 *            回调
	 * @return 无
	 */
	public static void getWithParams(String path, RequestParams params,
			ResponseCallback handler) {
		client.get(path, params, handler);
	}

	/**
	 * Get请求，同getWithParams
	 */
	public static void request(String path, RequestParams params,
			ResponseCallback handler) {
		getWithParams(path, params, handler);
	}

	/**
	 * Get请求,有标签
	 * 
	 * @param path
	 *            路径
	 * @param params
	 *            参数
	 * @param handler
	 *            回调
	 * @param tag
	 *            标记
	 * @return 无
	 */
	public static void getWithParamsAndTag(String path, RequestParams params,
			ResponseCallback handler, String tag) {
		HttpSender send = null;
		// Tagged calls use a separate sender and thread pool with the default factory, so the
		// shared client's certificate, extra headers and cookies do not apply.
		send = getTagSender();
		send.getWithTag(path, params, handler, tag);
	}

	/**
	 * Get请求,无标签
	 * 
	 * @param path
	 *            路径
	 * @param params
	 *            参数
	 * @param handler
	 *            回调
	 * @return 无
	 */
	public static void getWithParamsNoTag(String path, RequestParams params,
			ResponseCallback handler) {
		// Uses the shared client, with a null tag.
		client.getWithTag(path, params, handler, null);
	}

	/**
	 * POST请求,无标签
	 * 
	 * @param path
	 *            路径
	 * @param params
	 *            参数
	 * @param handler
	 *            回调
	 * @return 无
	 */
	public static void postForm(String path, String params,
			ResponseCallback handler) {
		client.sendPost(null, path, params, null, handler);
	}

	/**
	 * POST请求,有标签
	 * 
	 * @param path
	 *            路径
	 * @param params
	 *            参数
	 * @param handler
	 *            回调
	 * @param tag
	 *            标记
	 * @return 无
	 */
	public static void postFormWithTag(String path, String params,
			ResponseCallback handler, String tag) {
		HttpSender send = getTagSender();
		send.sendPostWithTag(null, path, params, null, handler, tag);
	}

	public static void postMultipart(String path, String params, String boundary,
			ResponseCallback handler, String tag) {
		// Unlike postFormWithTag, this goes through the shared client even though it takes a tag.
		client.sendPostWithTag(null, path, params, boundary, handler, tag);
	}

	/**
	 * 使用默认证书
	 */
	public static void applyDefaultSsl() {
		client.setSslSocketFactory(SslSocketFactories.createDefault());
	}

	/**
	 * 获取http配置
	 * 
	 * @return http配置
	 */
	public static HttpConfig getHttpConfig() {
		// Returns the config of the current client; a config fetched before resetClient belongs to
		// the discarded one.
		return client.getConfig();
	}

	/**
	 * 获取cookies
	 * 
	 * @return cookies
	 */
	public static List<Cookie> getCookies() {
		return client.getCookies();
	}
}
