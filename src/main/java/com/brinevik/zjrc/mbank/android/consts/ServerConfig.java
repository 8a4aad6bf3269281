package com.brinevik.zjrc.mbank.android.consts;

import com.brinevik.zjrc.mbank.android.utils.SpUtils;

import java.lang.reflect.Field;

/**
 * 服务器地址设置
 * 
 * 用于存储服务器的地址信息
 * 
 */
public class ServerConfig {
	public static boolean isLocalTest = false;
	public static boolean isProxy = false;
	public static boolean useHttps = false;

	public static String baseUrl = "";
	public static String scheme = "http";
	public static String serverIp = "192.168.1.11";
	public static String appName = "app_pmb";
	public static String serverPort = "8080";
	public static String assetBaseUrl = "file:///android_asset/www/";
	public static String appUrl = "http://192.168.1.11:8080/app_pmb";
	public static String resourceUrl = "http://192.168.1.11:8080/resources_pmb";
	//日志服务器地址
	public static String logServerUrl = "http://192.168.1.245:8888/hadoop/app/logserver/save";

	/**
	 * Only there so Field.get has a receiver; for static fields the receiver is ignored.
	 */
	private static ServerConfig instance = new ServerConfig();

	// 返回值与o相等的第一个字段的名称，用作存储的键
	public static String findFieldName(Object o) {
		// Fields are checked in the order getDeclaredFields returns, which the language does not
		// fix. The first field whose value equals o gives the key, so fields holding equal values
		// share one key. Returns "" when none matches.
		Field[] fields = ServerConfig.class.getDeclaredFields();
		try {
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i].getName();
				// Boolean arguments arrive boxed and are compared with the boxed field value
				// through equals.
				if (fields[i].get(instance).equals(o)) {
					return name;
				}
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Saves each setting under its field name as the key, rebuilds baseUrl, then hands the values
	 * to the http layer. The keys are the names themselves: findFieldName looks a name up by its
	 * value, which gives the first of several fields holding an equal value (useHttps false was
	 * kept as "isLocalTest", appUrl as "baseUrl" when both held the same address).
	 */
	public static void applyConfig(){
		SpUtils.putString("serverIp", ServerConfig.serverIp);
		SpUtils.putString("appName", ServerConfig.appName);
		SpUtils.putString("serverPort", ServerConfig.serverPort);
		SpUtils.putString("scheme", ServerConfig.scheme);
		SpUtils.putBoolean("useHttps", ServerConfig.useHttps);

		ServerConfig.baseUrl = ServerConfig.useHttps ? ServerConfig.assetBaseUrl : ServerConfig.scheme + "://" + ServerConfig.serverIp + ":" + ServerConfig.serverPort + "/" + ServerConfig.appName;
		SpUtils.putString("baseUrl", ServerConfig.baseUrl);
		SpUtils.putString("appUrl", ServerConfig.appUrl);
		SpUtils.putString("resourceUrl", ServerConfig.resourceUrl);

		// Runs after baseUrl is recomputed, so the http layer gets the current value.
		handOn();
	}

	/**
	 * At the start: the settings applyConfig saved, handed to the http layer; nothing when none
	 * were saved.
	 */
	public static void loadConfig() {
		if (SpUtils.getString("baseUrl") == null) {
			return;
		}
		ServerConfig.serverIp = SpUtils.getString("serverIp");
		ServerConfig.appName = SpUtils.getString("appName");
		ServerConfig.serverPort = SpUtils.getString("serverPort");
		ServerConfig.scheme = SpUtils.getString("scheme");
		ServerConfig.useHttps = SpUtils.getBoolean("useHttps");
		ServerConfig.baseUrl = SpUtils.getString("baseUrl");
		ServerConfig.appUrl = SpUtils.getString("appUrl");
		ServerConfig.resourceUrl = SpUtils.getString("resourceUrl");
		handOn();
	}

	private static void handOn() {
		com.brinevik.http.ServerConfig.setServerIp(ServerConfig.baseUrl);
		com.brinevik.http.ServerConfig.setCacheDir(ServerConfig.appUrl);
		com.brinevik.http.ServerConfig.setFilesDir(ServerConfig.resourceUrl);
	}
}
