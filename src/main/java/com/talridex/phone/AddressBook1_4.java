/*
 * Contacts live in the contacts provider as raw contact rows, each with data rows under its data
 * directory: name, three phones, email, postal address, organization and group memberships, told
 * apart by MIME type. Reads look a contact up by raw contact id and assemble a ContactItem through
 * getContent and its getter helpers. Writes use insert helpers that skip empty values and update
 * helpers that fall back to inserting when no row matched. Groups are found by title through
 * getGroupIdByName, and a membership is a GroupMembership data row that holds the group's row id.
 * Each method closes the cursors it opens before returning.
 */
package com.talridex.phone;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;
import com.talridex.base.BaseUtils;

import java.util.ArrayList;

/**
 * Exposes the same public static methods as AddressBook, on the contacts provider
 * (ContactsContract). The private helpers take a ContentResolver and a content Uri instead of a
 * Context.
 */
public class AddressBook1_4 implements BaseConstant {
    // the kinds of insertEmailOrAddr
    private static final int KIND_EMAIL = 1;
    /**
     * Any value other than KIND_EMAIL selects a postal address, so this constant names that case
     * for readability.
     */
    private static final int KIND_POSTAL = 2;
    /**
     * Matches one contact's membership row in one group; its three arguments are the raw contact
     * id, the GroupMembership MIME type and the group row id, in that order.
     */
    private static final String MEMBER_SELECTION = Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + "=? AND "
            + GroupMembership.GROUP_ROW_ID + "=?";

    /**
     * The data rows (name, phones, mail, address, company, groups) of one contact.
     */
    private static Uri dataUri(String id) {
        // Example: id "12" yields RawContacts.CONTENT_URI/12/data, so inserts there attach rows to
        // raw contact 12 without setting RAW_CONTACT_ID.
        return Uri.withAppendedPath(Uri.withAppendedPath(RawContacts.CONTENT_URI, id),
                RawContacts.Data.CONTENT_DIRECTORY);
    }

    /**
     * The contacts that are not deleted, oldest first.
     */
    private static Cursor contacts(ContentResolver cr) {
        // Ordering by _ID gives readBetween positions that match what getPhoneBookCount counts.
        return cr.query(RawContacts.CONTENT_URI, null, RawContacts.DELETED + "=0", null, RawContacts._ID);
    }

    public static String appendItem(Context context, ContactItem item) {
        ContentResolver cr = context.getContentResolver();
        // An empty raw contact is created first, because its id, the last path segment of the
        // returned URI, is needed to attach the data rows.
        Uri raw = cr.insert(RawContacts.CONTENT_URI, new ContentValues());
        if (raw == null) {
            return null;
        }
        String id = raw.getLastPathSegment();
        Uri data = dataUri(id);
        ContentValues values = new ContentValues();
        // The name row is inserted even when the name is null or empty, unlike the phones, email
        // and address, whose helpers skip empty values.
        values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        values.put(StructuredName.DISPLAY_NAME, item.getName());
        cr.insert(data, values);
        insertPhone(cr, data, item.getHomePhone(), Phone.TYPE_HOME);
        insertPhone(cr, data, item.getMobilePhone(), Phone.TYPE_MOBILE);
        insertPhone(cr, data, item.getWorkPhone(), Phone.TYPE_WORK);
        insertEmailOrAddr(cr, data, item.getEmail(), KIND_EMAIL);
        insertEmailOrAddr(cr, data, item.getAddress(), KIND_POSTAL);
        // A new contact has no organization row, so updateOrganization inserts one unless company
        // and title are both empty.
        updateOrganization(cr, data, item.getCompany(), item.getTitle());
        return id;
    }

    private static ContactItem getContent(ContentResolver cr, String id) {
        // Existence check first, so a deleted or unknown id returns null instead of an item with
        // empty fields.
        Cursor c = cr.query(RawContacts.CONTENT_URI, null, RawContacts._ID + "=? AND " + RawContacts.DELETED + "=0",
                new String[] { id }, null);
        boolean found = c.moveToFirst();
        c.close();
        if (!found) {
            return null;
        }
        ContactItem item = new ContactItem();
        item.setId(id);
        Uri data = dataUri(id);
        c = cr.query(data, null, Data.MIMETYPE + "=?", new String[] { StructuredName.CONTENT_ITEM_TYPE }, null);
        // Only the first name row is used.
        if (c.moveToFirst()) {
            item.setName(c.getString(c.getColumnIndex(StructuredName.DISPLAY_NAME)));
        }
        c.close();
        getPhones(cr, data, item);
        getEmailAndAddr(cr, data, item);
        getCompanyAndTitle(cr, data, item);
        return item;
    }

    private static void getPhones(ContentResolver cr, Uri data, ContactItem item) {
        Cursor c = cr.query(data, null, Data.MIMETYPE + "=?", new String[] { Phone.CONTENT_ITEM_TYPE }, null);
        // Phones of other types are ignored; when a contact has two numbers of one type, the last
        // row read wins.
        while (c.moveToNext()) {
            String number = c.getString(c.getColumnIndex(Phone.NUMBER));
            switch (c.getInt(c.getColumnIndex(Phone.TYPE))) {
            case Phone.TYPE_HOME:
                item.setHomePhone(number);
                break;
            case Phone.TYPE_MOBILE:
                item.setMobilePhone(number);
                break;
            case Phone.TYPE_WORK:
                item.setWorkPhone(number);
                break;
            }
        }
        c.close();
    }

    private static void getEmailAndAddr(ContentResolver cr, Uri Item,
            ContactItem test) {
        // One query fetches both kinds; DATA1 holds the email address for email rows and the
        // formatted address for postal rows.
        Cursor c = cr.query(Item, null, Data.MIMETYPE + " IN (?, ?)",
                new String[] { Email.CONTENT_ITEM_TYPE, StructuredPostal.CONTENT_ITEM_TYPE }, null);
        while (c.moveToNext()) {
            String value = c.getString(c.getColumnIndex(Data.DATA1));
            // Given the IN filter, any row that is not email is postal; with several rows of one
            // kind, the last one read wins.
            if (Email.CONTENT_ITEM_TYPE.equals(c.getString(c.getColumnIndex(Data.MIMETYPE)))) {
                test.setEmail(value);
            } else {
                test.setAddress(value);
            }
        }
        c.close();
    }

    private static void insertPhone(ContentResolver contentResolver,
            Uri dataUri, String phoneNumber, int phoneType) {
        // A value BaseUtils.isEmpty reports as empty adds no row, so no blank phone rows are
        // created.
        if (BaseUtils.isEmpty(phoneNumber)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        values.put(Phone.NUMBER, phoneNumber);
        values.put(Phone.TYPE, phoneType);
        contentResolver.insert(dataUri, values);
    }

    private static void insertEmailOrAddr(ContentResolver contentResolver,
            Uri dataUri, String data, int phoneType) {
        if (BaseUtils.isEmpty(data)) {
            return;
        }
        ContentValues values = new ContentValues();
        // The int parameter is compared with KIND_EMAIL, not with phone types; callers pass
        // KIND_EMAIL or KIND_POSTAL.
        values.put(Data.MIMETYPE, phoneType == KIND_EMAIL ? Email.CONTENT_ITEM_TYPE : StructuredPostal.CONTENT_ITEM_TYPE);
        values.put(Data.DATA1, data);
        contentResolver.insert(dataUri, values);
    }

    private static String getWhereClauseOfQuery(ContentResolver cr, String object) {
        return null;
    }

    private static boolean isContactInGroup(String ContactItemId,
            String groupName, ContentResolver cr) {
        // An unknown group title means the contact cannot be a member.
        String groupId = getGroupIdByName(cr, groupName);
        if (groupId == null) {
            return false;
        }
        Cursor c = cr.query(Data.CONTENT_URI, null, MEMBER_SELECTION,
                new String[] { ContactItemId, GroupMembership.CONTENT_ITEM_TYPE, groupId }, null);
        // Membership only needs a matching row to exist, so the row count decides it.
        boolean member = c.getCount() > 0;
        c.close();
        return member;
    }

    private static void getCompanyAndTitle(ContentResolver cr, Uri item,
            ContactItem test) {
        Cursor c = cr.query(item, null, Data.MIMETYPE + "=?", new String[] { Organization.CONTENT_ITEM_TYPE }, null);
        // Only the first organization row is read, so company and title come from the same row.
        if (c.moveToFirst()) {
            test.setCompany(c.getString(c.getColumnIndex(Organization.COMPANY)));
            test.setTitle(c.getString(c.getColumnIndex(Organization.TITLE)));
        }
        c.close();
    }

    public static int getPhoneBookCount(Context context) {
        // Counts raw contacts that are not deleted, the same rows readBetween indexes.
        Cursor c = contacts(context.getContentResolver());
        int count = c.getCount();
        c.close();
        return count;
    }

    public static ContactItem[] readBetween(Context context, int from, int to) {
        ContentResolver cr = context.getContentResolver();
        Cursor c = contacts(cr);
        ArrayList<ContactItem> items = new ArrayList<ContactItem>();
        // Stops early once moveToPosition fails. Example: with 5 contacts, readBetween(ctx, 3, 9)
        // returns the items at positions 3 and 4, and a negative from yields an empty array.
        for (int i = from; i <= to && c.moveToPosition(i); i++) {
            items.add(getContent(cr, c.getString(c.getColumnIndex(RawContacts._ID))));
        }
        c.close();
        return items.toArray(new ContactItem[items.size()]);
    }

    public static ContactItem getItemFromIndex(Context context, int index) {
        ContactItem[] items = readBetween(context, index, index);
        // An out-of-range index makes readBetween return an empty array, which becomes null here.
        return items.length == 0 ? null : items[0];
    }

    public static ContactItem findItemFromNumber(Context context,
            String phoneNumber) {
        ContentResolver cr = context.getContentResolver();
        // The stored number must match the string exactly, so a number stored with different
        // formatting is not found.
        Cursor c = cr.query(Data.CONTENT_URI, null, Data.MIMETYPE + "=? AND " + Phone.NUMBER + "=?",
                new String[] { Phone.CONTENT_ITEM_TYPE, phoneNumber }, null);
        ContactItem item = null;
        // Stops at the first row whose raw contact still exists; for a deleted contact getContent
        // returns null and the search goes on.
        while (item == null && c.moveToNext()) {
            item = getContent(cr, c.getString(c.getColumnIndex(Data.RAW_CONTACT_ID)));
        }
        c.close();
        return item;
    }

    public static int updateItem(Context context, ContactItem item) {
        ContentResolver cr = context.getContentResolver();
        // Returns -1 for an item without an id or for a contact that no longer exists.
        if (item.getId() == null || getContent(cr, item.getId()) == null) {
            return -1;
        }
        Uri data = dataUri(item.getId());
        ContentValues values = new ContentValues();
        // The name row is updated in place; a contact without a name row gets no new one here.
        values.put(StructuredName.DISPLAY_NAME, item.getName());
        cr.update(data, values, Data.MIMETYPE + "=?", new String[] { StructuredName.CONTENT_ITEM_TYPE });
        // Each phone type is updated where a row of that type exists and inserted otherwise; an
        // empty number is written as it stands onto an existing row.
        updatePhone(cr, data, item.getHomePhone(), String.valueOf(Phone.TYPE_HOME));
        updatePhone(cr, data, item.getMobilePhone(), String.valueOf(Phone.TYPE_MOBILE));
        updatePhone(cr, data, item.getWorkPhone(), String.valueOf(Phone.TYPE_WORK));
        updateContactMethod(cr, data, Data.MIMETYPE + "=?", item.getEmail(), Email.CONTENT_ITEM_TYPE);
        updateContactMethod(cr, data, Data.MIMETYPE + "=?", item.getAddress(), StructuredPostal.CONTENT_ITEM_TYPE);
        updateOrganization(cr, data, item.getCompany(), item.getTitle());
        return 0;
    }

    private static void updateContactMethod(ContentResolver cr, Uri uri,
            String where, String value, String type) {
        // Sets DATA1 on every row of the given MIME type; when none matched, it inserts one, and
        // insertEmailOrAddr then skips an empty value.
        ContentValues values = new ContentValues();
        values.put(Data.DATA1, value);
        if (cr.update(uri, values, where, new String[] { type }) == 0) {
            insertEmailOrAddr(cr, uri, value, Email.CONTENT_ITEM_TYPE.equals(type) ? KIND_EMAIL : KIND_POSTAL);
        }
    }

    private static void updateOrganization(ContentResolver cr, Uri uri,
            String company, String job) {
        ContentValues values = new ContentValues();
        values.put(Organization.COMPANY, company);
        values.put(Organization.TITLE, job);
        // Inserts only when no organization row was updated and company or title has a value.
        // Example: with no row, company set and title null, a row is inserted carrying both
        // values.
        if (cr.update(uri, values, Data.MIMETYPE + "=?", new String[] { Organization.CONTENT_ITEM_TYPE }) == 0
                && !(BaseUtils.isEmpty(company) && BaseUtils.isEmpty(job))) {
            // The MIME type is added only for the insert, so the update above leaves the row's
            // type alone.
            values.put(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE);
            cr.insert(uri, values);
        }
    }

    private static void updatePhone(ContentResolver cr, Uri uri,
            String phoneNumber, String phoneType) {
        ContentValues values = new ContentValues();
        values.put(Phone.NUMBER, phoneNumber);
        // Matching on MIME type and phone type together updates each of the three types on its
        // own.
        if (cr.update(uri, values, Data.MIMETYPE + "=? AND " + Phone.TYPE + "=?",
                new String[] { Phone.CONTENT_ITEM_TYPE, phoneType }) == 0) {
            // phoneType arrives as the String form of a Phone type constant, so parseInt restores
            // the int for the insert.
            insertPhone(cr, uri, phoneNumber, Integer.parseInt(phoneType));
        }
    }

    public static int deleteItem(Context context, String id) {
        ContentResolver cr = context.getContentResolver();
        // Data rows go first, then the raw contact; the result reflects only the raw contact
        // delete, so -1 means no row had that id.
        cr.delete(Data.CONTENT_URI, Data.RAW_CONTACT_ID + "=?", new String[] { id });
        int rows = cr.delete(RawContacts.CONTENT_URI, RawContacts._ID + "=?", new String[] { id });
        return rows == 0 ? -1 : 0;
    }

    public static String[] getAvailableGroupNames(Context context) {
        Cursor c = context.getContentResolver().query(Groups.CONTENT_URI, null, Groups.DELETED + "=0", null, null);
        // Sized from the cursor count, so the array holds one title per group that is not deleted.
        String[] names = new String[c.getCount()];
        for (int i = 0; c.moveToNext(); i++) {
            names[i] = c.getString(c.getColumnIndex(Groups.TITLE));
        }
        c.close();
        return names;
    }

    public static String[] getGroupNamesOfItem(Context context, String id) {
        ContentResolver cr = context.getContentResolver();
        Cursor c = cr.query(dataUri(id), null, Data.MIMETYPE + "=?", new String[] { GroupMembership.CONTENT_ITEM_TYPE }, null);
        ArrayList<String> names = new ArrayList<String>();
        while (c.moveToNext()) {
            // Each membership row costs one more query to turn the group row id into its title;
            // memberships whose group row is missing are skipped.
            Cursor g = cr.query(Groups.CONTENT_URI, null, Groups._ID + "=?",
                    new String[] { c.getString(c.getColumnIndex(GroupMembership.GROUP_ROW_ID)) }, null);
            if (g.moveToFirst()) {
                names.add(g.getString(g.getColumnIndex(Groups.TITLE)));
            }
            g.close();
        }
        c.close();
        return names.toArray(new String[names.size()]);
    }

    public static ContactItem[] getGroupMembers(Context context, String groupName) {
        ContentResolver cr = context.getContentResolver();
        String groupId = getGroupIdByName(cr, groupName);
        if (groupId == null) {
            return null;
        }
        Cursor c = cr.query(Data.CONTENT_URI, null, Data.MIMETYPE + "=? AND " + GroupMembership.GROUP_ROW_ID + "=?",
                new String[] { GroupMembership.CONTENT_ITEM_TYPE, groupId }, null);
        ArrayList<ContactItem> items = new ArrayList<ContactItem>();
        while (c.moveToNext()) {
            ContactItem item = getContent(cr, c.getString(c.getColumnIndex(Data.RAW_CONTACT_ID)));
            // Memberships of deleted contacts are skipped, since getContent returns null for them.
            if (item != null) {
                items.add(item);
            }
        }
        c.close();
        return items.toArray(new ContactItem[items.size()]);
    }

    private static boolean isGroupExist(ContentResolver cr, String groupName) {
        return getGroupIdByName(cr, groupName) != null;
    }

    public static int createGroup(Context context, String groupName) {
        ContentResolver cr = context.getContentResolver();
        // Titles stay unique among groups that are not deleted; a duplicate returns -1.
        if (isGroupExist(cr, groupName)) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(Groups.TITLE, groupName);
        return cr.insert(Groups.CONTENT_URI, values) == null ? -1 : 0;
    }

    private static String getGroupIdByName(ContentResolver cr, String groupName) {
        Cursor c = cr.query(Groups.CONTENT_URI, null, Groups.TITLE + "=? AND " + Groups.DELETED + "=0",
                new String[] { groupName }, null);
        // If several groups share a title, the row the cursor returns first is used.
        String id = c.moveToFirst() ? c.getString(c.getColumnIndex(Groups._ID)) : null;
        c.close();
        return id;
    }

    public static int addItemToGroup(Context context, String id,
            String groupName) {
        ContentResolver cr = context.getContentResolver();
        String groupId = getGroupIdByName(cr, groupName);
        // Returns -1 when either the group or the contact is missing.
        if (groupId == null || getContent(cr, id) == null) {
            return -1;
        }
        // A contact already in the group gets no second row, and the call still returns 0.
        if (!isContactInGroup(id, groupName, cr)) {
            ContentValues values = new ContentValues();
            values.put(Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
            values.put(GroupMembership.GROUP_ROW_ID, groupId);
            cr.insert(dataUri(id), values);
        }
        return 0;
    }

    public static int removeItemFromGroup(Context context, String id,
            String groupName) {
        ContentResolver cr = context.getContentResolver();
        String groupId = getGroupIdByName(cr, groupName);
        if (groupId == null) {
            return -1;
        }
        int rows = cr.delete(Data.CONTENT_URI, MEMBER_SELECTION, new String[] { id, GroupMembership.CONTENT_ITEM_TYPE, groupId });
        // Also -1 when the contact was not a member, since no row was deleted.
        return rows == 0 ? -1 : 0;
    }

    public static int deleteGroup(Context context, String groupName) {
        ContentResolver cr = context.getContentResolver();
        String groupId = getGroupIdByName(cr, groupName);
        if (groupId == null) {
            return -1;
        }
        // Membership rows are removed first, so no contact keeps pointing at the removed group's
        // id.
        cr.delete(Data.CONTENT_URI, Data.MIMETYPE + "=? AND " + GroupMembership.GROUP_ROW_ID + "=?",
                new String[] { GroupMembership.CONTENT_ITEM_TYPE, groupId });
        // The delete count is not checked; 0 is returned once the group was found.
        cr.delete(Groups.CONTENT_URI, Groups._ID + "=?", new String[] { groupId });
        return 0;
    }

    static {
        ELibrary.getLibrary().i1("NzI5");
    }
}
