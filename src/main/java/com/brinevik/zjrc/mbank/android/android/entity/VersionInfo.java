/*
 * Response data that wraps one VersionInfoVo in the field version. The field stays null until it
 * is set, so readers check it before reading the update details.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * @ClassName: VersionInfo
 * @Description: 获取版本更新信息
 */
public class VersionInfo extends ResponseData{
	static {
		ELibrary.getLibrary().i1("MTQ1Mg==");
	}
	public VersionInfoVo getVersion() {
		return version;
	}
	public void setVersion(VersionInfoVo version) {
		this.version = version;
	}
	private static final long serialVersionUID = 1L;

	private VersionInfoVo version;//版本信息
}
