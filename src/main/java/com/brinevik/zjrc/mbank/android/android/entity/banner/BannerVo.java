package com.brinevik.zjrc.mbank.android.android.entity.banner;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * 广告对象vo
 *
 */
public class BannerVo extends ResponseData {

	/**
	 * Each list element is itself a ResponseData subclass, so it carries whatever ResponseData
	 * holds.
	 */
	private static final long serialVersionUID = -6362837670553758076L;

	/**
	 * The order is held as text. Sorting by it without parsing puts "10" before "9".
	 */
	private String ADS_ORDER;

	private String ADS_LOADPATH;

	private String ADS_JUMPPATH;

	// native library hook for this class
	static {
		ELibrary.getLibrary().i1("MTQ1OQ==");
	}

	public String getADS_ORDER() {
		return null;
	}

	public void setADS_ORDER(String aDS_ORDER) {
	}

	public String getADS_LOADPATH() {
		return null;
	}

	public void setADS_LOADPATH(String aDS_LOADPATH) {
	}

	public String getADS_JUMPPATH() {
		return null;
	}

	public void setADS_JUMPPATH(String aDS_JUMPPATH) {
	}

}
