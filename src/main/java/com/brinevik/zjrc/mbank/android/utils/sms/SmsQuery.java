/*
 * Reads SMS rows from a content URI through the activity's ContentResolver, sorted newest first by
 * date. It maps the five projected columns into SmsMessage objects in projection order.
 */
package com.brinevik.zjrc.mbank.android.utils.sms;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

public class SmsQuery
{
    static{ ELibrary.getLibrary().i1("MTY1Mw=="); }
    
    private Uri uri;
    private Activity activity;

    /**
     * This list is never cleared, so a second query on the same instance appends the rows again.
     */
    List<SmsMessage> messages = new ArrayList<SmsMessage>();

    public SmsQuery(Activity act, Uri uri)
    {
        this.activity = act;
        this.uri = uri;
    }

    /**
     * The messages under uri, newest first.
     */
    public List<SmsMessage> query(){
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[] { "_id", "address", "body", "date", "type" }, null, null, "date desc");
        if (cursor == null) {
            // A null cursor yields the list as it stands, which is empty on first use.
            return messages;
        }
        try {
            while (cursor.moveToNext()) {
                SmsMessage message = new SmsMessage();
                // Column indexes follow the projection order above: 0 is _id, 1 is address, 2 is
                // body, 3 is date and 4 is type.
                message.setId(cursor.getString(0));
                message.setAddress(cursor.getString(1));
                message.setBody(cursor.getString(2));
                message.setDate(cursor.getString(3));
                message.setType(cursor.getString(4));
                messages.add(message);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return messages;
    }
}
