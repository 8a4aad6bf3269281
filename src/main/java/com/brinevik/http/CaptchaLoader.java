package com.brinevik.http;

import android.os.Handler;

/**
 * 验证码下载类
 * 
 */
public class CaptchaLoader {

	/**
	 * 验证码下载类静态实例
	 */
	private static CaptchaLoader instance = null;

	/**
	 * 下载路径
	 */
	String url;

	/**
	 * 回调
	 */
	CaptchaCallback callback;

	/**
	 * 下载状态
	 */
	int status = 1; // 1 waiting, 0 downloading

	/**
	 * 下载结果处理
	 */
	final Handler handler = new CaptchaHandler(this);

	/**
	 * 构造方法
	 */
	private CaptchaLoader() {
	}

	/**
	 * 获取验证下载类实例
	 * 
	 * @param 无
	 * @return 自实例
	 */
	public static CaptchaLoader getInstance() {
		if (instance == null) {
			// The handler is built with this instance, and a Handler created without a Looper
			// binds to the current thread's Looper, so the first call must come from a thread that
			// has one.
			instance = new CaptchaLoader();
		}
		return instance;
	}

	/**
	 * 下载验证码
	 * 
	 * @param path
	 *            路径
	 * @param callback
	 *            回调
	 */
	public void load(String path, CaptchaCallback callback) {
		// A call is ignored, with no callback, while a download is running or when the path is
		// null or empty.
		if (status == 1 && path != null && !path.equals("")) {
			this.url = path;
			this.callback = callback;
			// 开启验证下载线程
			new Thread(new CaptchaDownloader(this)).start();
		}

	}
}
