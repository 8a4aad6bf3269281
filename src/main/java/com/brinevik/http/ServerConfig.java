/*
 * Stores the server address and the cache and files directories in static fields shared by the
 * process, and prefixes relative paths with them.
 */
package com.brinevik.http;

import java.io.File;

public class ServerConfig {

	private static String serverIp = "203.0.113.14";

	private static String cacheDir = "";

	private static String filesDir = "";

	public static String getServerIp() {
		return serverIp;
	}

	public static void setServerIp(String ip) {
		serverIp = ip;
	}

	public static String getCacheDir() {
		return cacheDir;
	}

	public static void setCacheDir(String dir) {
		cacheDir = dir;
	}

	public static void setFilesDir(String dir) {
		filesDir = dir;
	}

	public static String buildServerPath(String path) {
		// Joins with File.separator, which is '/' on Android, and adds no scheme: server "h" and
		// path "a/b" give "h/a/b".
		return serverIp + File.separator + path;
	}

	public static String buildCachePath(String path) {
		// An unset cache dir is empty, so "x" becomes "/x".
		return cacheDir + File.separator + path;
	}

}
