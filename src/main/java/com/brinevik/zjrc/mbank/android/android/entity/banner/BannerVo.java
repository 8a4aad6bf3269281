/*
 * One banner entry holding order, load-path and jump-path strings, stored and returned unchanged.
 */
package com.brinevik.zjrc.mbank.android.android.entity.banner;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * 广告对象vo
 *
 */
public class BannerVo extends ResponseData {

	private static final long serialVersionUID = -6362837670553758076L;

	/**
	 * The order is a string, so sorting banners by it as text puts "10" before "2"; parse it
	 * before sorting to get numeric order.
	 */
	private String ADS_ORDER;

	private String ADS_LOADPATH;

	private String ADS_JUMPPATH;

	// native library hook for this class
	static {
		ELibrary.getLibrary().i1("MTQ1OQ==");
	}

	public String getADS_ORDER() {
		return ADS_ORDER;
	}

	public void setADS_ORDER(String aDS_ORDER) {
		this.ADS_ORDER = aDS_ORDER;
	}

	public String getADS_LOADPATH() {
		return ADS_LOADPATH;
	}

	public void setADS_LOADPATH(String aDS_LOADPATH) {
		this.ADS_LOADPATH = aDS_LOADPATH;
	}

	public String getADS_JUMPPATH() {
		return ADS_JUMPPATH;
	}

	public void setADS_JUMPPATH(String aDS_JUMPPATH) {
		this.ADS_JUMPPATH = aDS_JUMPPATH;
	}

}
