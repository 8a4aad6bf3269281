/*
 * Pairs a totalCount, kept as a string, with a list of BannerVo entries; both are set and read
 * through accessors with no validation.
 */
package com.brinevik.zjrc.mbank.android.android.entity.banner;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * 广告对象vo
 * 
 */
public class BannerListVo extends ResponseData {

	private static final long serialVersionUID = 7758592500716703753L;

	/**
	 * Held as a string, so numeric use needs parsing: Integer.parseInt("12") gives 12. Nothing
	 * here checks it against results.size().
	 */
	private String totalCount;
	/**
	 * 返回数据
	 */
	private ArrayList<BannerVo> results;

	// native library hook for this class
	static {
		ELibrary.getLibrary().i1("MTQ1OA==");
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public ArrayList<BannerVo> getResults() {
		return results;
	}

	public void setResults(ArrayList<BannerVo> results) {
		this.results = results;
	}
}
