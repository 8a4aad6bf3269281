package com.brinevik.util;

import org.apache.commons.lang.StringUtils;

/**
 * 字符串工具类
 */
public class StringUtil {

	/** True for null and "". */
	public static boolean isEmpty(String text) {
		return StringUtils.isEmpty(text);
	}
}
