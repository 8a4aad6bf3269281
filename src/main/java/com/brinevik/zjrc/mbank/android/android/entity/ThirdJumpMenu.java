/*
 * Extends DynamicMenuVo with a minimum-version string that Gson reads from and writes to the JSON
 * key "MENU_MINVERSION". @Expose keeps the field included when Gson is set to handle exposed
 * fields only.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

/**
 * 第三方跳转菜单
 *
 */
public class ThirdJumpMenu extends DynamicMenuVo {

	/** 需要的最低版本号 */
	@Expose
	@SerializedName("MENU_MINVERSION")
	private String minVersion;

	static {
		ELibrary.getLibrary().i1("MTQ1MA==");
	}

	public String getMinVersion() {
		return minVersion;
	}

	public void setMinVersion(String minVersion) {
		this.minVersion = minVersion;
	}
}
