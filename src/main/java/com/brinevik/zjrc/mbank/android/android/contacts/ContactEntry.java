/*
 * Adds the list's section letter and a ContactDetail to a contact. The constructor gives every
 * entry an empty detail.
 */
package com.brinevik.zjrc.mbank.android.android.contacts;

/**
 * 联系人
 */
public class ContactEntry extends ContactBase {

	/** 首字母 */
	public String sortLetter;

	/** 详细信息 */
	public ContactDetail detail;

	public ContactEntry(String name, String phone, String sortKey) {
		super(name, phone, sortKey);
		this.detail = new ContactDetail();
	}

}
