package com.talridex.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.edog.ELibrary;
import com.talridex.activity.BaseActivity;

/**
 * 提供系统相关功能接口
 */
public final class DeviceInfo {
	private final static String CPU_INFO_FILE_PATH = "/proc/cpuinfo";

	static {
		ELibrary.getLibrary().i1("NzA5");
	}

	public static String getPathFromDFInfo(String str, int sub) {
		return null;
	}

	public static String[] getExternalStorageDirectory() {
		return null;
	}

	/**
	 * 获取系统根目录
	 * 
	 * @return 系统根目录
	 */
	public static String[] getRootDirectory() {
		return null;
	}

	/**
	 * 获取系统language
	 * 
	 * @param context
	 * @return 系统language
	 */
	public static String getLanguage(Context context) {
		return null;
	}

	public static String getPackgeIdentifier() {
		return null;
	}

	public static String getDeviceToken() {
		return null;
	}

	/**
	 * 获取设备的IMEI(手机唯一标识号)
	 * 
	 * @return 设备IMEI号
	 */
	public static String getImei() {
		return null;
	}

	/**
	 * 获取手机操作系统版本号
	 */
	public static String getMobilePlatformVersion() {
		return null;
	}

	/**
	 * 获取当前APP的Useragent
	 * 
	 * @return
	 */
	public static String getUserAgent() {
		return null;
	}

	/**
	 * 获取设备型号
	 * 
	 * @return
	 */
	public static String getModel() {
		return null;
	}

	/**
	 * 获取cpu型号
	 * 
	 * @return
	 */
	public static String getCPUModel() {
		return null;
	}

	/**
	 * 获取CPU频率
	 * 
	 * @return
	 */
	public static String getCPUFrequency() {
		return null;
	}

	/**
	 * 获取设备固件
	 * 
	 * @return
	 */
	public static String getFirmware() {
		return null;
	}

	/**
	 * 获取设备剩余内存
	 * 
	 * @return
	 */
	public static long getFreeRamSize(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return -1;
		}
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(outInfo);
		return outInfo.availMem;
	}

	/**
	 * 获取生产厂家
	 * 
	 * @return 设备生产厂家
	 */
	public static String getManufacturer() {
		return null;
	}

	public static int getApiLevel() {
		return 0;
	}

	/**
	 * 获取work目录路径并返回
	 * 
	 * @param context
	 * @return
	 */
	public static String getWorkDirPaths(BaseActivity context) {
		return null;
	}

	/**
	 * 设置屏幕背光值
	 * 
	 * @param activity
	 * @param value
	 */
	public static void setBacklightValue(Activity activity, int value) {
	}

	/**
	 * 获取屏幕背光值（即亮度值）
	 * 
	 * @param activity
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static int getBacklightValue(Activity activity) {
		return 0;
	}

	/**
	 * 背光开关是否开启
	 * 
	 * @param activity
	 * @return lightState
	 */
	public static boolean isBacklightOn(Activity activity) {
		return false;
	}

	/**
	 * 设置剪切板内容
	 * 
	 * @param context
	 * @param content
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static int setClipboardContent(Context context, final String content) {
		return 0;
	}

	/**
	 * 
	 * 获取剪切板的内容
	 * 
	 * @param context
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String getClipboardContent(Context context) {
		return null;
	}

	/**
	 * 将指定文件设置为壁纸
	 * 
	 * @param context
	 * @param filePath
	 *            文件路径
	 * @return
	 */
	public static int setWallPaper(Context context, String filePath) {
		return 0;
	}

	/**
	 * 开启Vibrator
	 * 
	 * @param context
	 * @return 执行结果
	 */
	public static int startVibration(Context context) {
		return 0;
	}

	/**
	 * 关闭Vibrator
	 * 
	 * @param context
	 * @return 执行结果
	 */
	public static int stopVibration(Context context) {
		return 0;
	}

	/**
	 * 获取设备声音输出渠道
	 * 
	 * @param context
	 * @return 设备的声音输出渠道
	 */
	public static String getAudioOutputChannel(Context context) {
		return null;
	}

	/**
	 * 获取设备的声音播放模式
	 * 
	 * @param context
	 * @return 设备的声音播放模式
	 */
	public static int getAudioMode(Context context) {
		return 0;
	}

	/**
	 * 设置设备的声音播放模式
	 * 
	 * @param context
	 *            上下文
	 */
	public static void setAudioMode(Context context, int type) {

	}

	/**
	 * 获取CPU当前使用率
	 * 
	 * @return当前使用率,精确到整数
	 */
	public static int getCpuUseRate() {
		return 0;
	}

	/**
	 * 返回当前屏幕的宽度
	 * 
	 * @param activity
	 * @return
	 */
	public static int getScreenWidth(Activity activity) {
		return 0;
	}

	/**
	 * 返回当前屏幕的高度
	 * 
	 * @param activity
	 * @return
	 */
	public static int getScreenHeight(Activity activity) {
		return 0;
	}

	/**
	 * 返回当前屏幕的显示方式，每个像素的字节数
	 * 
	 * @param activity
	 * @return
	 */
	public static int getDeviceBytesPerPixel(Activity activity) {
		return 0;
	}
	
	/**
	 * 判断SD卡是否存在
	 * 
	 * @return
	 */
	public static boolean isSdCardExist() {
		return false;
	}

	/**
	 * 获得状态栏的高度
	 */
	public static int getStatusBarHeight() {
		return 0;
	}
}
