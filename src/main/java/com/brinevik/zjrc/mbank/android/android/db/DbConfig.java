package com.brinevik.zjrc.mbank.android.android.db;

/**
 * @ClassName: DbConfig
 * @Description: 数据库配置信息
 */
public class DbConfig {

	/** 数据库版本 */
	public static int DATABASE_VERSION = 3;

}
