package com.talridex.message;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * A kind of message kept in the phone's folders (inbox, sent, draft), with the engine's
 * callbacks for arrived, sent and failed messages.
 */
public abstract class Message {
    private static final String[] FOLDERS = { "sent", "inbox", "draft" };

    public abstract String createMessage(Context con, MessageContent msg, String folder);

    public abstract int deleteMessage(Context con, String folder);

    public abstract MessageContent getMessageFromIndex(Context con, String folder, int index);

    public abstract int[] getMessageQuantity(Context con, String folder);

    /**
     * The numbers of messages {sent, inbox, draft} under uri; with a folder only that one is
     * counted.
     */
    public int[] getMessageQuantity(Context con, Uri uri, String folder) {
        int[] quantity = new int[FOLDERS.length];
        for (int i = 0; i < FOLDERS.length; i++) {
            if (folder == null || folder.equals(FOLDERS[i])) {
                Cursor c = con.getContentResolver().query(Uri.withAppendedPath(uri, FOLDERS[i]),
                        null, null, null, null);
                if (c != null) {
                    quantity[i] = c.getCount();
                    c.close();
                }
            }
        }
        return quantity;
    }

    public abstract void registerArrivedNotify(Context con, long callback);

    public abstract void registerSendSuccessNotify(Context con, long callback);

    public abstract void registerSendFailureNotify(Context con, long callback);

    public abstract int sendMsg(Context con, MessageContent msg);
}
