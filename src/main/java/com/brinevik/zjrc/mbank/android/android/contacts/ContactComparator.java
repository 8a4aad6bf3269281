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
		// "#" (no letter) comes last, then by letter, then by sort key.
		boolean other1 = "#".equals(contact1.sortLetter);
		boolean other2 = "#".equals(contact2.sortLetter);
		if (other1 != other2) {
			return other1 ? 1 : -1;
		}
		int byLetter = contact1.sortLetter.compareTo(contact2.sortLetter);
		if (byLetter != 0) {
			return byLetter;
		}
		return String.valueOf(contact1.sortKey).compareTo(String.valueOf(contact2.sortKey));
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		// This is a raw Comparator and both arguments are cast, so anything other than a
		// ContactEntry throws ClassCastException.
		return compareContacts((ContactEntry)obj1, (ContactEntry)obj2);
	}

}
