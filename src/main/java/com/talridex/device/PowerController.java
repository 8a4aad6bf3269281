package com.talridex.device;

import android.os.PowerManager;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;

/**
 * 提供电源管理相关功能接口
 */

public class PowerController implements BaseConstant {
	public static PowerManager.WakeLock wakelock;

	static {
		ELibrary.getLibrary().i1("NzEw");
	}

	/**
	 * 设置待机状态下是否保持活动
	 */
	public static int setActiveInStandbyMode(int isActiveInStandbyMode) {
		return 0;
	}

	/**
	 * 释放相应wakeLock锁
	 */
	public static void releaseWakeLock() {
	}
}
