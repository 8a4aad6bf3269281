/*
 * Runs on a worker thread. It reads each phone row from the device's contacts provider, builds a
 * ContactEntry for every row that has a number, and hands the list to the activity. Sorting and
 * display happen back on the UI thread through ContactSortTask. A missing or empty cursor ends the
 * run with a toast instead.
 */
package com.brinevik.zjrc.mbank.android.android.contacts;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

class ContactLoader implements Runnable {

    final ContactsActivity activity;

    ContactLoader(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
	      /* 获取联系人数据 */
        try {
            // This queries phone data rows, so a contact with two numbers gives two entries. Rows
            // arrive ordered by sort_key, collated for the device's locale.
            Cursor cursor = activity.getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[]{"display_name", "data1", "sort_key"}, null, null,
                            "sort_key COLLATE LOCALIZED ASC");

            if (cursor == null || cursor.getCount() == 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity.getApplicationContext(), "未获得读取联系人权限 或 未获得联系人数据", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }

            int contactIdColumn = cursor.getColumnIndex("data1");
            int nameColumn = cursor.getColumnIndex("display_name");
            int sortKeyColumn = cursor.getColumnIndex("sort_key");

            ArrayList<ContactEntry> loaded = new ArrayList<ContactEntry>();

            while (cursor.moveToNext()) {//每一行联系人

                String phone = cursor.getString(contactIdColumn);//移动电话
                if (TextUtils.isEmpty(phone))
                    continue;

                String name = cursor.getString(nameColumn);//联系人姓名
                String sortKey = cursor.getString(sortKeyColumn);//排序键

                ContactEntry item = new ContactEntry(name, phone, sortKey);

                String sortLetter = activity.getSortLetter(sortKey);

                // When sort_key does not start with a Latin letter, the first letter of the name
                // is used instead. If that is not A–Z either, the letter is "#".
                if (sortLetter == null) {
                    sortLetter = activity.getNameLetter(name);
                }

                item.sortLetter = sortLetter;

                item.detail = activity.getContactInfo(phone);

                loaded.add(item);

            }
            cursor.close();
            // The field is replaced before the UI task is posted, so ContactSortTask sorts this
            // new list.
            activity.contacts = loaded;

            activity.runOnUiThread(new ContactSortTask(ContactLoader.this));
        }catch (Exception e){
            Log.e("xbc", e.getLocalizedMessage());
        }
    }
}
