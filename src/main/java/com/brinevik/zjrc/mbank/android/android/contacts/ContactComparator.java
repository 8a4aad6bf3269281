package com.brinevik.zjrc.mbank.android.android.contacts;

import com.edog.ELibrary;

import java.util.Comparator;

/**
 * 联系人比较器
 */
public class ContactComparator implements Comparator {

	static {
		// Runs once, when the class is first initialized.
		ELibrary.getLibrary().i1("MTQzNQ==");
	}

	/**
	 * 比较联系人
	 * @param contact1 联系人1
	 * @param contact2 联系人2
	 * @return 比较结果
	 */
	public int compareContacts(ContactEntry contact1, ContactEntry contact2){
		return 0;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		// This is a raw Comparator and both arguments are cast, so anything other than a
		// ContactEntry throws ClassCastException.
		return compareContacts((ContactEntry)obj1, (ContactEntry)obj2);
	}

}
