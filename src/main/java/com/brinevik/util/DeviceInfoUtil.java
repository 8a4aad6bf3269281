package com.brinevik.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.brinevik.log.Logger;

/**
 * 设备信息工具类
 */
public class DeviceInfoUtil {

	/** Reported when the system withholds the IMEI. */
	static final String UNKNOWN_IMEI = "000000000000000";

	/** Reported when the system withholds the MAC address. */
	static final String UNKNOWN_MAC = "02:00:00:00:00:00";

	/** Maker, model, system version, IMEI and MAC address, joined by '|'. */
	public static String getDeviceInfo(Context context) {
		return Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|"
				+ getImei(context) + "|" + getMacAddress(context);
	}

	/** The app's versionName, "" when it cannot be read. */
	public static String getAppVersion(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logError("DeviceInfoUtil", "version", e);
			return "";
		}
	}

	@SuppressWarnings("deprecation")
	public static String getImei(Context context) {
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm == null ? null : tm.getDeviceId();
		} catch (SecurityException e) {
			Logger.logDebug("DeviceInfoUtil", "imei withheld");
		}
		return imei == null || imei.length() == 0 ? UNKNOWN_IMEI : imei;
	}

	public static String getMacAddress(Context context) {
		String mac = null;
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm == null ? null : wm.getConnectionInfo();
			mac = info == null ? null : info.getMacAddress();
		} catch (SecurityException e) {
			Logger.logDebug("DeviceInfoUtil", "mac withheld");
		}
		return mac == null || mac.length() == 0 ? UNKNOWN_MAC : mac;
	}
}
