/*
 * Keeps the CPU running while the screen is off by holding one partial wake lock in a static
 * field. A nonzero argument acquires the lock once, and 0 releases it.
 */
package com.talridex.device;

import android.content.Context;
import android.os.PowerManager;

import com.edog.ELibrary;
import com.talridex.activity.LaunchActivity;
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
		if (isActiveInStandbyMode == 0) {
			releaseWakeLock();
		} else if (wakelock == null) {
			PowerManager pm = (PowerManager) LaunchActivity.getInstance().getSystemService(Context.POWER_SERVICE);
			wakelock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "xface:standby");
			wakelock.acquire();
		}
		return 0;
	}

	/**
	 * 释放相应wakeLock锁
	 */
	public static void releaseWakeLock() {
		if (wakelock != null) {
			wakelock.release();
			// The field is cleared so that the next nonzero call creates and acquires a fresh
			// lock.
			wakelock = null;
		}
	}
}
