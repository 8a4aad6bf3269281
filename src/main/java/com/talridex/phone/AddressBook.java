package com.talridex.phone;

import android.content.Context;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;

/**
 * Every method here is static and takes the Context on each call, so callers never hold an
 * AddressBook instance.
 */
public final class AddressBook implements BaseConstant {

    public static int getPhoneBookCount(Context context) {
        return 0;
    }

    /**
     * from and to are final, so the body cannot shift the requested range while it reads.
     */
    public static ContactItem[] readBetween(Context context, final int from,
            final int to) {
        return null;
    }

    public static ContactItem getItemFromIndex(Context context, int index) {
        return null;
    }

    public static ContactItem findItemFromNumber(Context context,
            String phoneNumber) {
        return null;
    }

    public static String appendItem(Context context, ContactItem item) {
        return null;
    }

    public static int updateItem(Context context, ContactItem item) {
        return 0;
    }

    public static int deleteItem(Context context, String id) {
        return 0;
    }

    public static String[] getAvailableGroupNames(Context context) {
        return null;
    }

    public static String[] getGroupNamesOfItem(Context context, String id) {
        return null;
    }

    public static ContactItem[] getGroupMembers(Context context,
            String groupName) {
        return null;
    }

    public static int createGroup(Context context, String groupName) {
        return 0;
    }

    public static int addItemToGroup(Context context, String id, String groupName) {
        return 0;
    }

    public static int removeItemFromGroup(Context context, String id,
            String groupName) {
        return 0;
    }

    public static int deleteGroup(Context context, String groupName) {
        return 0;
    }

    static {
        // Runs once, when the class is first initialized, so it happens before any static method
        // above can be used.
        ELibrary.getLibrary().i1("NzMw");
    }
}
