/*
 * Decides whether the activity currently on top belongs to this app or to a package in the allow
 * list. It asks the ActivityManager for the single most recent running task and compares that
 * task's top-activity package name against the context's package and each allowed entry.
 */
package com.brinevik.util;

import android.app.ActivityManager;
import android.content.Context;

import com.brinevik.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 防劫持工具类
 */
public class AntiHijackingUtil {

	/**
	 * Extra package names accepted as a legitimate top activity; while it is empty, only the
	 * context's own package passes.
	 */
	private static List<String> allowedPackages = new ArrayList<String>();
	
	/**
	 * 判断当前Top activity是否允许弹出
	 */
	public static boolean isTopActivityAllowed(Context context){
		// Each check below can only switch this to true, never back, so the result is true if any
		// one comparison matched.
		boolean isTopAllowed = false;
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);		
		//获取当前Top的正在执行的activity
		String runningActivityPackageName = am.getRunningTasks(1).get(0).topActivity.getPackageName();
		
		Logger.logDebug("AntiHijackingUtil", "[runningActivityPackageName]"+runningActivityPackageName);
		Logger.logDebug("AntiHijackingUtil", "[contextPackageName]"+context.getPackageName());
		
		// 当前正在执行的activity和context的package相等，则Top的activity为自己
		isTopAllowed = runningActivityPackageName.equals(context.getPackageName()) ? true : isTopAllowed;
		
		//按allowedPackages列表判断是否在允许的app清单中
		for(String allowedPackage : allowedPackages){
			// Scanning continues after a match; the outcome is the OR of every comparison.
			isTopAllowed = allowedPackage.equals(runningActivityPackageName) ? true: isTopAllowed;
		}
		return isTopAllowed;
	}
}
