package com.brinevik.http;

/**
 * 接口返回字段的key配置
 * 
 */
public interface ResultKeys {
	/**
	 * Field names looked up in the top-level response object.
	 */
	public String getCodeKey(); // 获取返回码key
	
	public String getMessageKey(); // 取出提示信息key
	
	/**
	 * An empty data key makes ResultCodeResponseHandler map the whole response object.
	 */
	public String getDataKey(); // 获取数据key
	
	/**
	 * Compared with equals against the code field read as a string.
	 */
	public String getSuccessCode(); // 成功的返回码
}
