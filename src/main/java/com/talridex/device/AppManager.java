package com.talridex.device;

import android.content.Context;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;
import com.talridex.graphics.SimpleBitmap;

public final class AppManager implements BaseConstant {
	static int appManagerNotify;
	private final static String ACTION_LAUNCH_APP = "action_lauch_app";
	private final static String MESSAGE_LAUNCH = "message";

	static {
		ELibrary.getLibrary().i1("NzA3");
	}

	/**
	 * native层Callback函数的声明
	 * 
	 * @param notifyIndex
	 * @param result
	 */
	static native void getAppInfosCompletedCallback(int notifyIndex,
			String[] result);

	public static void notifyParent(String message) {
	}

	/**
	 * 获取安装应用列表
	 * 
	 * @param context
	 * @return
	 */
	public static String[] getApplicationList(Context context) {
		return null;
	}

	/**
	 * 获取安装应用列表（异步方法）
	 * 
	 * @param context
	 */
	public static void getApplicationListAsync(Context context) {
	}

	/**
	 * 根据包名获取应用程序的图标
	 * 
	 * @param context
	 *            上下文
	 * @param packageName
	 *            应用程序的包名
	 */
	public static SimpleBitmap getApplicationIcon(Context context,
			String packageName) {
		return null;
	}

	/**
	 * 根据文档路径来这打开文档
	 * 
	 * @param context
	 *            上下文
	 * @param path
	 *            文档的地址
	 */
	public static int startDocument(Context context, String path) {
		return 0;
	}

	/**
	 * 根据包名启动程序
	 * 
	 * @param context
	 *            上下文
	 * @param packageName
	 *            应用程序的包名
	 * @return 错误码
	 */
	public static int launchApp(final Context context,
			final String packageName, final String param) {
		return 0;
	}

	/**
	 * 根据Url启动浏览器打开指定网址
	 * 
	 * @param url
	 */
	public static int launchBrowser(final Context context, final String url) {
		return 0;
	}

	/**
	 * 设置回调句柄
	 * 
	 * @param notifyIndex
	 *            回调句柄
	 */
	public static void setNotify(int notifyIndex) {
	}

	/**
	 * 安装应用程序
	 * 
	 * @param context
	 *            上下文
	 * @param path
	 *            安装包路径
	 */
	public static void installApp(final Context context, final String path) {
	}

	/**
	 * 卸载程序
	 * 
	 * @param context
	 *            上下文
	 * @param pkgName
	 *            包名
	 */
	public static void uninstallApp(final Context context,
			final String pkgName) {
	}

	/**
	 * 判断程序是否已经安装
	 * 
	 * @param context
	 * @param pkgName
	 * @return
	 */
	public static boolean isAppInstalled(final Context context,
			final String pkgName) {
		return false;
	}

	public static void openAppByScheme() {
	}

	public static String getLaunchParam() {
		return null;
	}
}
