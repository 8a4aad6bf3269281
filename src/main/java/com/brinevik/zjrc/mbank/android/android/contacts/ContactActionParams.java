/*
 * Bundles the inputs of one contact action: the row position, the contacts screen, the contact and
 * a text. The constructor sets all four, and they stay public.
 */
package com.brinevik.zjrc.mbank.android.android.contacts;

/**
 * 联系人操作参数
 */
public class ContactActionParams {

	/** 联系人在列表中的位置 */
	public int position;

	/** 界面 */
	public ContactsActivity activity;

	/** 联系人 */
	public ContactEntry contact;

	/** 文本 */
	public String text;

	public ContactActionParams(int position, ContactsActivity activity, ContactEntry contact, String text) {
		this.position = position;
		this.activity = activity;
		this.contact = contact;
		this.text = text;
	}

}
