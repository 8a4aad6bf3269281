package com.unionpay.mpay_2.uputils;

import com.edog.ELibrary;
import com.unionpay.uppay.UpPayState;

import org.json.JSONObject;

/**
 * 数据解析工具类
 */
public final class UpUtils {
	static {ELibrary.getLibrary().i1("OTAy");
	}

	
	/**
	 * 解析返回的jsonobject。
	 * 
	 * @param upPayState 支付状态
	 * @param jsonObj 返回的数据
	 * @return 结果码
	 */
	public static int parseFirst(UpPayState upPayState, JSONObject jsonObj) {
		// Neither argument is read here, so a null state or null JSON still yields result code 0
		// without throwing.
		int result = 0;

		return result;
	}
	
	/**
	 * 解析返回的jsonobject。
	 * 
	 * @param upPayState 支付状态
	 * @param jsonObj 返回的数据
	 * @return 结果码
	 */
	public static int parseSecond(UpPayState upPayState, JSONObject jsonObj) {
		int result = 0;

		return result;
 	}
}
