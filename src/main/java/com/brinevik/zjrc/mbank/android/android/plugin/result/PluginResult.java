package com.brinevik.zjrc.mbank.android.android.plugin.result;

/**
 * 该类功能：插件返回值类
 */
public class PluginResult {

	/**
	 * 是否可用
	 */
	public boolean enabled;
	/**
	 * 错误信息
	 */
	public String message;
	/**
	 * 错误代码
	 */
	public int code;
	/**
	 * 
	 * @param code 返回码
	 * @param enabled  是否可用
	 * @param message  错误信息
	 */
	public PluginResult(int code, boolean enabled, String message) {
		// Arguments come in the order code, enabled, message; the public fields stay writable
		// afterwards.
		super();
		this.enabled = enabled;
		this.message = message;
		this.code = code;
	}
}
