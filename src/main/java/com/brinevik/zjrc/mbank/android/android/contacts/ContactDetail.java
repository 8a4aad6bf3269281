package com.brinevik.zjrc.mbank.android.android.contacts;

/**
 * 联系人详细信息
 */
public class ContactDetail {

	/** 备注 */
	public String remark = "";

	/** 标签 */
	public String tag = "";

	/** 备忘录 */
	public String memo = "";

}
