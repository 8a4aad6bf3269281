/*
 * Wraps a string in a UTF-8 StringEntity for request bodies. Null or empty content gives a null
 * entity.
 */
package com.brinevik.http;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 实体生产类
 * 
 */
public class EntityFactory {
	/**
	 * 字符编码
	 */
	private static String charset = "UTF-8";

	/**
	 * 创建String格式的HttpEntity实体
	 * 
	 * @param content
	 *            String类内容
	 */
	public static HttpEntity createStringEntity(String content) {
		HttpEntity entity = null;
		// 如果内容为空，则返回空实体，否则使用StringEntity
		if (content == null || content.equals(""))
			return entity;
		StringEntity se = null;
		try {
			se = new StringEntity(content, charset);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		// If the charset is rejected, se is still null, so null is returned here as well.
		entity = se;
		return entity;
	}

}
