/*
 * Answers device queries with static methods over Android system services, Build fields and /proc
 * files. Most methods return a value, or a 0 or -1 code, directly. CPU model and frequency come
 * from readCpuInfo parsing /proc/cpuinfo, and CPU load from two readCpuTimes samples of
 * /proc/stat. Some methods take no context and go through LaunchActivity.getInstance() instead.
 */
package com.talridex.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.view.WindowManager;

import com.edog.ELibrary;
import com.talridex.activity.BaseActivity;
import com.talridex.activity.LaunchActivity;
import com.talridex.io.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 提供系统相关功能接口
 */
public final class DeviceInfo {
	/**
	 * File parsed by readCpuInfo into key and value pairs.
	 */
	private final static String CPU_INFO_FILE_PATH = "/proc/cpuinfo";

	static {
		ELibrary.getLibrary().i1("NzA5");
	}

	public static String getPathFromDFInfo(String str, int sub) {
		return null;
	}

	public static String[] getExternalStorageDirectory() {
		if (!isSdCardExist()) {
			// Returns an empty array, not null, when no card is mounted, so callers can always
			// iterate.
			return new String[0];
		}
		return new String[] { Environment.getExternalStorageDirectory().getAbsolutePath() };
	}

	/**
	 * 获取系统根目录
	 * 
	 * @return 系统根目录
	 */
	public static String[] getRootDirectory() {
		return new String[] { Environment.getRootDirectory().getAbsolutePath() };
	}

	/**
	 * 获取系统language
	 * 
	 * @param context
	 * @return 系统language
	 */
	public static String getLanguage(Context context) {
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	public static String getPackgeIdentifier() {
		return LaunchActivity.getInstance().getPackageName();
	}

	public static String getDeviceToken() {
		return Settings.Secure.getString(LaunchActivity.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * 获取设备的IMEI(手机唯一标识号)
	 * 
	 * @return 设备IMEI号
	 */
	public static String getImei() {
		TelephonyManager tm = (TelephonyManager) LaunchActivity.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		try {
			return tm.getDeviceId();
		} catch (SecurityException e) {
			// newer systems give the IMEI to privileged apps only
			return null;
		}
	}

	/**
	 * 获取手机操作系统版本号
	 */
	public static String getMobilePlatformVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取当前APP的Useragent
	 * 
	 * @return
	 */
	public static String getUserAgent() {
		// System.getProperty returns null when the property is not set.
		return System.getProperty("http.agent");
	}

	/**
	 * 获取设备型号
	 * 
	 * @return
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * 获取cpu型号
	 * 
	 * @return
	 */
	public static String getCPUModel() {
		// Keys are tried in order: Hardware first, then model name, then Processor; null if none
		// is present.
		return readCpuInfo("Hardware", "model name", "Processor");
	}

	/**
	 * 获取CPU频率
	 * 
	 * @return
	 */
	public static String getCPUFrequency() {
		// cpu MHz is used when the file has it; otherwise the value of BogoMIPS is returned.
		return readCpuInfo("cpu MHz", "BogoMIPS");
	}

	/**
	 * 获取设备固件
	 * 
	 * @return
	 */
	public static String getFirmware() {
		return Build.DISPLAY;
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
			// Returns -1 when no ActivityManager is available; otherwise availMem, the available
			// memory in bytes.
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
		return Build.MANUFACTURER;
	}

	public static int getApiLevel() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * 获取work目录路径并返回
	 * 
	 * @param context
	 * @return
	 */
	public static String getWorkDirPaths(BaseActivity context) {
		// The SD card path is used only when the properties ask for it and the card is mounted;
		// otherwise the FileUtils default applies.
		if (BaseActivity.properties.isInstallOnSDcard() && isSdCardExist()) {
			return new File(Environment.getExternalStorageDirectory(), BaseActivity.properties.getWorkDirName()).getAbsolutePath();
		}
		return FileUtils.getDefaultWorkDir(context);
	}

	/**
	 * 设置屏幕背光值
	 * 
	 * @param activity
	 * @param value
	 */
	public static void setBacklightValue(Activity activity, int value) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Maps 0..255 onto window brightness 0..1, so 128 gives about 0.502; only this window is
		// affected.
		lp.screenBrightness = value / 255f;
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * 获取屏幕背光值（即亮度值）
	 * 
	 * @param activity
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static int getBacklightValue(Activity activity) {
		float brightness = activity.getWindow().getAttributes().screenBrightness;
		// A negative value means the window does not override brightness, so the system setting is
		// read instead, or 255 if that is missing. Otherwise the value is scaled back: 0.502
		// rounds to 128.
		if (brightness >= 0) {
			return Math.round(brightness * 255);
		}
		return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
	}

	/**
	 * 背光开关是否开启
	 * 
	 * @param activity
	 * @return lightState
	 */
	public static boolean isBacklightOn(Activity activity) {
		// Reports whether the screen is on, not a brightness level.
		return ((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).isScreenOn();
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
		((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(content);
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
		CharSequence text = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getText();
		// An empty clipboard gives null rather than an empty string.
		return text == null ? null : text.toString();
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
		try {
			// A missing file raises FileNotFoundException, an IOException, so the method returns
			// -1.
			InputStream in = new FileInputStream(filePath);
			WallpaperManager.getInstance(context).setStream(in);
			in.close();
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * 开启Vibrator
	 * 
	 * @param context
	 * @return 执行结果
	 */
	public static int startVibration(Context context) {
		// repeats from the start of the pattern until stopVibration
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[] { 0, 1000 }, 0);
		return 0;
	}

	/**
	 * 关闭Vibrator
	 * 
	 * @param context
	 * @return 执行结果
	 */
	public static int stopVibration(Context context) {
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
		return 0;
	}

	/**
	 * 获取设备声音输出渠道
	 * 
	 * @param context
	 * @return 设备的声音输出渠道
	 */
	public static String getAudioOutputChannel(Context context) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Checked in order: wired headset, then Bluetooth A2DP, then speakerphone. The first match
		// wins, and earpiece is returned when none match.
		if (am.isWiredHeadsetOn()) {
			return "headset";
		}
		if (am.isBluetoothA2dpOn()) {
			return "bluetooth";
		}
		return am.isSpeakerphoneOn() ? "speaker" : "earpiece";
	}

	/**
	 * 获取设备的声音播放模式
	 * 
	 * @param context
	 * @return 设备的声音播放模式
	 */
	public static int getAudioMode(Context context) {
		return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
	}

	/**
	 * 设置设备的声音播放模式
	 * 
	 * @param context
	 *            上下文
	 */
	public static void setAudioMode(Context context, int type) {
		((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(type);
	}

	/**
	 * 获取CPU当前使用率
	 * 
	 * @return当前使用率,精确到整数
	 */
	public static int getCpuUseRate() {
		try {
			// Takes two samples 200 ms apart and returns the busy share of the time between them.
			// With a total delta of 1000 and an idle delta of 750, that is 100*250/1000 = 25.
			// Equal totals return 0 instead of dividing by zero, and any exception, interruption
			// included, also returns 0.
			long[] first = readCpuTimes();
			Thread.sleep(200);
			long[] second = readCpuTimes();
			long total = second[0] - first[0];
			return total == 0 ? 0 : (int) (100 * (total - (second[1] - first[1])) / total);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 返回当前屏幕的宽度
	 * 
	 * @param activity
	 * @return
	 */
	public static int getScreenWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 返回当前屏幕的高度
	 * 
	 * @param activity
	 * @return
	 */
	public static int getScreenHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 返回当前屏幕的显示方式，每个像素的字节数
	 * 
	 * @param activity
	 * @return
	 */
	public static int getDeviceBytesPerPixel(Activity activity) {
		PixelFormat info = new PixelFormat();
		// getPixelFormatInfo fills in bytesPerPixel for the display's format, for example 4 for
		// RGBA_8888.
		PixelFormat.getPixelFormatInfo(activity.getWindowManager().getDefaultDisplay().getPixelFormat(), info);
		return info.bytesPerPixel;
	}
	
	/**
	 * 判断SD卡是否存在
	 * 
	 * @return
	 */
	public static boolean isSdCardExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 获得状态栏的高度
	 */
	public static int getStatusBarHeight() {
		Resources res = Resources.getSystem();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		// Returns 0 when the platform has no status_bar_height resource.
		return id == 0 ? 0 : res.getDimensionPixelSize(id);
	}

	/**
	 * The value of the first of the keys found in /proc/cpuinfo.
	 */
	private static String readCpuInfo(String... keys) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(CPU_INFO_FILE_PATH));
			HashMap<String, String> info = new HashMap<String, String>();
			for (String line; (line = reader.readLine()) != null;) {
				int colon = line.indexOf(':');
				// Lines with no colon, or with a colon first, are skipped. Only the first value of
				// each key is kept, so when a key repeats per processor, the first processor's
				// value is used.
				if (colon > 0 && !info.containsKey(line.substring(0, colon).trim())) {
					info.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
				}
			}
			reader.close();
			// The caller's key order decides which value is returned; null comes back when no key
			// matches or the read fails.
			for (String key : keys) {
				if (info.containsKey(key)) {
					return info.get(key);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The total and the idle time of all CPUs from /proc/stat.
	 */
	private static long[] readCpuTimes() throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"));
		// The first line is the aggregate cpu line: a label followed by time counters. The label
		// is skipped in the sum, and fields[4] is the idle column after user, nice and system.
		String[] fields = reader.readLine().trim().split("\\s+");
		reader.close();
		long total = 0;
		for (int i = 1; i < fields.length; i++) {
			total += Long.parseLong(fields[i]);
		}
		return new long[] { total, Long.parseLong(fields[4]) };
	}
}
