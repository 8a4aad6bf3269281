/*
 * Holds a contact's name, phone and sort key, plus normalizedPhone, which is the phone with
 * hyphens and whitespace removed. equals and hashCode use normalizedPhone only, so two entries
 * with different names but the same number are equal.
 */
package com.brinevik.zjrc.mbank.android.android.contacts;

import com.edog.ELibrary;

/**
 * 联系人基本信息
 */
public class ContactBase {

    /** 联系人姓名 */
    public String name;

    /** 联系人手机号 */
    public String phone;

    /** 联系人排序属性 */
    public String sortKey;

    /** 规范化联系号码 */
    public String normalizedPhone;

    static {
        ELibrary.getLibrary().i1("MTQyOQ==");
    }

    public ContactBase() {
    }

    public ContactBase(String name, String phone, String sortKey) {
        this.name = name;
        this.phone = phone;
        this.sortKey = sortKey;
        if (phone != null) {
            // For example, "138-0000 1111" becomes "13800001111". A null phone leaves
            // normalizedPhone null, and equals and hashCode handle that case.
            this.normalizedPhone = phone.replaceAll("\\-|\\s","");
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The same number is the same contact, however it is written.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactBase)) {
            return false;
        }
        String other = ((ContactBase) obj).normalizedPhone;
        return normalizedPhone == null ? other == null : normalizedPhone.equals(other);
    }

    @Override
    public int hashCode() {
        return normalizedPhone == null ? 0 : normalizedPhone.hashCode();
    }

}
