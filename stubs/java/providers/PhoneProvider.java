package providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.Transliterator;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the phone's own stores that Robolectric does not have: the SMS provider (authority
 * "sms": content://sms/[folder][/id]), the call log ("call_log": calls[/id]) and the contacts
 * provider ("com.android.contacts": raw_contacts[/id][/data], data[/id], groups[/id], and the
 * numbers with their contact's name and sort key at data/phones). The host registers one instance
 * for each authority; each keeps its rows in an in-memory SQLite database.
 */
public class PhoneProvider extends ContentProvider {
    /** SMS folders by their type number, as the SMS provider keeps them. */
    private static final List<String> SMS_FOLDERS = Arrays.asList("", "inbox", "sent", "draft", "outbox", "failed", "queued");
    /** Chinese characters as upper-case pinyin without tones, for the sort keys. */
    private static final Transliterator PINYIN = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Any-Upper");
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, address TEXT, date INTEGER, read INTEGER DEFAULT 0, subject TEXT, body TEXT)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER, duration INTEGER, type INTEGER, new INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT)");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, deleted INTEGER DEFAULT 0)");
        return true;
    }

    /** The table of a uri; the columns that its path fixes go into fixed. */
    private String table(Uri uri, ContentValues fixed) {
        List<String> path = uri.getPathSegments();
        if ("sms".equals(uri.getAuthority())) {
            for (String segment : path) {
                if (SMS_FOLDERS.contains(segment)) {
                    fixed.put("type", SMS_FOLDERS.indexOf(segment));
                } else {
                    fixed.put("_id", segment);
                }
            }
            return "sms";
        }
        if (path.size() == 3) {
            fixed.put("raw_contact_id", path.get(1));
            return path.get(2);
        }
        if (path.size() == 2) {
            fixed.put("_id", path.get(1));
        }
        return path.get(0);
    }

    /** The selection together with the columns that the path fixes. */
    private static String where(ContentValues fixed, String selection) {
        StringBuilder where = new StringBuilder();
        for (String column : fixed.keySet()) {
            where.append(where.length() == 0 ? "" : " AND ").append(column).append("=?");
        }
        if (selection != null) {
            where.append(where.length() == 0 ? "" : " AND ").append('(').append(selection).append(')');
        }
        return where.length() == 0 ? null : where.toString();
    }

    private static String[] args(ContentValues fixed, String[] selectionArgs) {
        String[] args = new String[fixed.size()];
        int i = 0;
        for (String column : fixed.keySet()) {
            args[i++] = fixed.getAsString(column);
        }
        return selectionArgs == null ? args : DatabaseUtils.appendSelectionArgs(args, selectionArgs);
    }

    /** A name's sort key as the contacts provider makes it: each Chinese character after its pinyin ("OU 欧 YANG 阳"). */
    static String sortKey(String name) {
        StringBuilder key = new StringBuilder();
        for (char c : (name == null ? "" : name).toCharArray()) {
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                key.append(' ').append(PINYIN.transliterate(String.valueOf(c))).append(' ').append(c).append(' ');
            } else {
                key.append(c);
            }
        }
        return key.toString().trim().replaceAll(" +", " ");
    }

    /** Phone.CONTENT_URI: each number of a contact that is not deleted, with its name and sort key, by sort key. */
    private Cursor phones() {
        Cursor rows = db.rawQuery("SELECT p._id, p.raw_contact_id, p.data1, p.data2, n.data1 FROM data p"
                + " JOIN raw_contacts r ON r._id = p.raw_contact_id AND r.deleted = 0"
                + " LEFT JOIN data n ON n.raw_contact_id = p.raw_contact_id AND n.mimetype = ?"
                + " WHERE p.mimetype = ?", new String[] { StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE });
        List<Object[]> phones = new ArrayList<Object[]>();
        while (rows.moveToNext()) {
            phones.add(new Object[] { rows.getLong(0), rows.getLong(1), rows.getString(2), rows.getString(3),
                    rows.getString(4), sortKey(rows.getString(4)) });
        }
        rows.close();
        phones.sort(Comparator.comparing(row -> (String) row[5]));
        MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "raw_contact_id", "data1", "data2", "display_name", "sort_key" });
        for (Object[] row : phones) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.equals(Phone.CONTENT_URI)) {
            return phones();
        }
        ContentValues fixed = new ContentValues();
        String table = table(uri, fixed);
        return db.query(table, projection, where(fixed, selection), args(fixed, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues();
        String table = table(uri, row);
        row.remove("_id");
        row.putAll(values);
        if ((table.equals("sms") || table.equals("calls")) && !row.containsKey("date")) {
            row.put("date", System.currentTimeMillis());
        }
        long id = db.insert(table, "_id", row);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues fixed = new ContentValues();
        String table = table(uri, fixed);
        int rows = db.update(table, values, where(fixed, selection), args(fixed, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return rows;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues fixed = new ContentValues();
        String table = table(uri, fixed);
        int rows = db.delete(table, where(fixed, selection), args(fixed, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
