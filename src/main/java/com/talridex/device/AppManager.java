package com.talridex.device;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.edog.ELibrary;
import com.talridex.activity.LaunchActivity;
import com.talridex.base.BaseConstant;
import com.talridex.graphics.SimpleBitmap;

import java.io.File;
import java.util.List;

/**
 * Launches and inspects other apps through PackageManager and intents, turning launch results into
 * 0 or -1 through the private start helper. The installed package list can be fetched directly, or
 * on a worker thread that delivers it to native code through getAppInfosCompletedCallback with the
 * id set by setNotify. A string parameter travels under the extra key MESSAGE_LAUNCH: launchApp
 * attaches it, notifyParent broadcasts it, and getLaunchParam reads it from LaunchActivity's
 * starting intent.
 */
public final class AppManager implements BaseConstant {
	/**
	 * Callback id read by the worker thread when it runs, so setNotify should come before
	 * getApplicationListAsync.
	 */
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
		Intent intent = new Intent(ACTION_LAUNCH_APP);
		intent.putExtra(MESSAGE_LAUNCH, message);
		LaunchActivity.getInstance().sendBroadcast(intent);
	}

	/**
	 * 获取安装应用列表
	 * 
	 * @param context
	 * @return
	 */
	public static String[] getApplicationList(Context context) {
		// Flag 0 asks for no extra data; the result holds package names only, in the order
		// PackageManager returns them.
		List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(0);
		String[] names = new String[apps.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = apps.get(i).packageName;
		}
		return names;
	}

	/**
	 * 获取安装应用列表（异步方法）
	 * 
	 * @param context
	 */
	public static void getApplicationListAsync(final Context context) {
		new Thread() {
			public void run() {
				// The list is built on the new thread, so native code receives the callback off
				// the caller's thread.
				getAppInfosCompletedCallback(appManagerNotify, getApplicationList(context));
			}
		}.start();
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
		try {
			// Returns null when no installed package has that name.
			return SimpleBitmap.createFromDrawable(context.getPackageManager().getApplicationIcon(packageName));
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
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
		// The MIME type comes from the path's extension: /sdcard/a.pdf gives pdf, then
		// application/pdf. An unknown or missing extension gives a null type.
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), type);
		return start(context, intent);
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
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		// There is no launch intent when the package is absent or has no launcher activity, so -1
		// is returned.
		if (intent == null) {
			return -1;
		}
		intent.putExtra(MESSAGE_LAUNCH, param);
		return start(context, intent);
	}

	/**
	 * 根据Url启动浏览器打开指定网址
	 * 
	 * @param url
	 */
	public static int launchBrowser(final Context context, final String url) {
		return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * 设置回调句柄
	 * 
	 * @param notifyIndex
	 *            回调句柄
	 */
	public static void setNotify(int notifyIndex) {
		appManagerNotify = notifyIndex;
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
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		// The result of start is dropped, so callers cannot tell whether an installer opened.
		start(context, intent);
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
		// The package: URI names the app that the system asks to remove.
		start(context, new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkgName)));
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
		try {
			context.getPackageManager().getPackageInfo(pkgName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void openAppByScheme() {
	}

	public static String getLaunchParam() {
		// Returns null when the starting intent carries no such extra.
		return LaunchActivity.getInstance().getIntent().getStringExtra(MESSAGE_LAUNCH);
	}

	/**
	 * Starts the activity of the intent: 0, or -1 when none handles it.
	 */
	private static int start(Context context, Intent intent) {
		// NEW_TASK lets a non-activity context start the activity; without it, such a context
		// throws instead.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
			return 0;
		} catch (ActivityNotFoundException e) {
			return -1;
		}
	}
}
