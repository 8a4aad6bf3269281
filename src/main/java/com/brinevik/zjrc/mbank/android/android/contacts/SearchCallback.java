package com.brinevik.zjrc.mbank.android.android.contacts;

/**
 * 查询回调
 */
public interface SearchCallback {

	/**
	 * 查询内容改变后回调该函数
	 */
	void onQueryChanged(String keyword);

}
