/*
 * Public entry point for contact and contact-group operations; each method passes its arguments
 * unchanged to the same-named method of AddressBook1_4 and returns that method's result. Contacts
 * are addressed by string id, the raw contact row id, or by position in id order, and groups by
 * title. updateItem, deleteItem and the group edits return 0 on success and -1 on failure.
 */
package com.talridex.phone;

import android.content.Context;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;

public final class AddressBook implements BaseConstant {

    public static int getPhoneBookCount(Context context) {
        return AddressBook1_4.getPhoneBookCount(context);
    }

    /**
     * from and to are inclusive positions; positions past the end are skipped, so the array may
     * hold fewer than to - from + 1 items.
     */
    public static ContactItem[] readBetween(Context context, final int from,
            final int to) {
        return AddressBook1_4.readBetween(context, from, to);
    }

    /**
     * Returns null when no contact sits at that position.
     */
    public static ContactItem getItemFromIndex(Context context, int index) {
        return AddressBook1_4.getItemFromIndex(context, index);
    }

    public static ContactItem findItemFromNumber(Context context,
            String phoneNumber) {
        return AddressBook1_4.findItemFromNumber(context, phoneNumber);
    }

    /**
     * Returns the new contact's id, or null if the provider refused to create the contact.
     */
    public static String appendItem(Context context, ContactItem item) {
        return AddressBook1_4.appendItem(context, item);
    }

    public static int updateItem(Context context, ContactItem item) {
        return AddressBook1_4.updateItem(context, item);
    }

    public static int deleteItem(Context context, String id) {
        return AddressBook1_4.deleteItem(context, id);
    }

    public static String[] getAvailableGroupNames(Context context) {
        return AddressBook1_4.getAvailableGroupNames(context);
    }

    public static String[] getGroupNamesOfItem(Context context, String id) {
        return AddressBook1_4.getGroupNamesOfItem(context, id);
    }

    public static ContactItem[] getGroupMembers(Context context,
            String groupName) {
        // Returns null, not an empty array, when no group has that title.
        return AddressBook1_4.getGroupMembers(context, groupName);
    }

    public static int createGroup(Context context, String groupName) {
        return AddressBook1_4.createGroup(context, groupName);
    }

    public static int addItemToGroup(Context context, String id, String groupName) {
        return AddressBook1_4.addItemToGroup(context, id, groupName);
    }

    public static int removeItemFromGroup(Context context, String id,
            String groupName) {
        return AddressBook1_4.removeItemFromGroup(context, id, groupName);
    }

    public static int deleteGroup(Context context, String groupName) {
        return AddressBook1_4.deleteGroup(context, groupName);
    }

    static {
        ELibrary.getLibrary().i1("NzMw");
    }
}
