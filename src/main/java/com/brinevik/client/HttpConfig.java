package com.brinevik.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Settings of one HttpSender: headers sent with every request, timeouts, the thread pool that
 * runs the requests, and one HttpClient whose cookie store keeps the session.
 */
@SuppressWarnings("deprecation")
public class HttpConfig {

	private final Map<String, String> headers = new LinkedHashMap<String, String>();

	private int connectTimeout = 20 * 1000;

	private int socketTimeout = 30 * 1000;

	private ExecutorService threadPool;

	private final CookieStore cookieStore = new BasicCookieStore();

	private SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();

	private DefaultHttpClient httpClient;

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
		if (httpClient != null) {
			HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), connectTimeout);
		}
	}

	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
		if (httpClient != null) {
			HttpConnectionParams.setSoTimeout(httpClient.getParams(), socketTimeout);
		}
	}

	public void setThreadPool(ExecutorService threadPool) {
		this.threadPool = threadPool;
	}

	public synchronized ExecutorService getThreadPool() {
		if (threadPool == null) {
			threadPool = Executors.newCachedThreadPool();
		}
		return threadPool;
	}

	public CookieStore getCookieStore() {
		return cookieStore;
	}

	public synchronized void setSslSocketFactory(SSLSocketFactory factory) {
		sslSocketFactory = factory;
		if (httpClient != null) {
			httpClient.getConnectionManager().getSchemeRegistry()
					.register(new Scheme("https", 443, factory));
		}
	}

	public synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
			HttpConnectionParams.setSoTimeout(params, socketTimeout);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
			registry.register(new Scheme("https", 443, sslSocketFactory));
			PoolingClientConnectionManager manager = new PoolingClientConnectionManager(registry);
			manager.setDefaultMaxPerRoute(8);
			httpClient = new DefaultHttpClient(manager, params);
			httpClient.setCookieStore(cookieStore);
		}
		return httpClient;
	}
}
