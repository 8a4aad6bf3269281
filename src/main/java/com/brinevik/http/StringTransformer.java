package com.brinevik.http;

/**
 * 字符串变换接口
 * 
 */
public interface StringTransformer {
	/**
	 * 字符串变换
	 * 
	 * @param text
	 *            输入字符串
	 * @param parameter
	 *            输入参数
	 * @return 变换后字符串
	 */
	public String transform(String text, String parameter);
}
