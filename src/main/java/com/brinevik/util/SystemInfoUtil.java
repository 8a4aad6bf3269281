/*
 * Reads this app's own versionCode from the PackageManager, returning 0 when the lookup throws
 * NameNotFoundException.
 */
package com.brinevik.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.edog.ELibrary;

/**
 * 系统信息工具类
 */
public class SystemInfoUtil {
	
	static{
		ELibrary.getLibrary().i1("MTE2Nw==");
	}	
	
	public static int getVersionCode(Context context){
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
