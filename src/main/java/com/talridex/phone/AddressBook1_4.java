package com.talridex.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;

/**
 * Exposes the same public static methods as AddressBook. The private helpers take a
 * ContentResolver and a content Uri instead of a Context.
 */
public class AddressBook1_4 implements BaseConstant {

    public static String appendItem(Context context, ContactItem item) {
        return null;
    }

    private static ContactItem getContent(ContentResolver cr, String id) {
        return null;
    }

    private static void getPhones(ContentResolver cr, Uri data, ContactItem item) {
    }

    private static void getEmailAndAddr(ContentResolver cr, Uri Item,
            ContactItem test) {
    }

    /**
     * phoneType is an int here, while updatePhone takes its type as a String. Keep the two forms
     * in step when changing either.
     */
    private static void insertPhone(ContentResolver contentResolver,
            Uri dataUri, String phoneNumber, int phoneType) {
    }

    /**
     * Shares the int type parameter with insertPhone, so one value can be passed to both the email
     * and the address inserts.
     */
    private static void insertEmailOrAddr(ContentResolver contentResolver,
            Uri dataUri, String data, int phoneType) {
    }

    private static String getWhereClauseOfQuery(ContentResolver cr, String object) {
        return null;
    }

    /**
     * The argument order differs from the other helpers: the ContentResolver comes last here.
     */
    private static boolean isContactInGroup(String ContactItemId,
            String groupName, ContentResolver cr) {
        return false;
    }

    private static void getCompanyAndTitle(ContentResolver cr, Uri item,
            ContactItem test) {
    }

    public static int getPhoneBookCount(Context context) {
        return 0;
    }

    public static ContactItem[] readBetween(Context context, int from, int to) {
        return null;
    }

    public static ContactItem getItemFromIndex(Context context, int index) {
        return null;
    }

    public static ContactItem findItemFromNumber(Context context,
            String phoneNumber) {
        return null;
    }

    public static int updateItem(Context context, ContactItem item) {
        return 0;
    }

    /**
     * The selection in where and the new value travel as separate strings, so the value is never
     * joined into the selection text.
     */
    private static void updateContactMethod(ContentResolver cr, Uri uri,
            String where, String value, String type) {
    }

    private static void updateOrganization(ContentResolver cr, Uri uri,
            String company, String job) {
    }

    private static void updatePhone(ContentResolver cr, Uri uri,
            String phoneNumber, String phoneType) {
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

    public static ContactItem[] getGroupMembers(Context context, String groupName) {
        return null;
    }

    private static boolean isGroupExist(ContentResolver cr, String groupName) {
        return false;
    }

    public static int createGroup(Context context, String groupName) {
        return 0;
    }

    private static String getGroupIdByName(ContentResolver cr, String groupName) {
        return null;
    }

    public static int addItemToGroup(Context context, String id,
            String groupName) {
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
        // Runs once, when the class is first initialized, before any static method here is called.
        ELibrary.getLibrary().i1("NzI5");
    }
}
