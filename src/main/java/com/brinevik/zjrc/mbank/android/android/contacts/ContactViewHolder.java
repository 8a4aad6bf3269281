package com.brinevik.zjrc.mbank.android.android.contacts;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 联系人列表行的视图持有者
 */
public class ContactViewHolder {

	/** 显示联系人姓名 */
	public TextView nameView;

	/** 联系人手机号 */
	public TextView phoneView;

	/** 首字母 */
	public TextView sortView;

	/** 复选框 */
	public CheckBox checkBox;

}
