package com.talridex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.provider.CallLog;
import android.telephony.SmsManager;

import com.talridex.message.MessageContent;
import com.talridex.message.MessageUtils;
import com.talridex.phone.AddressBook;
import com.talridex.phone.CallRecord;
import com.talridex.phone.CallRecordItem;
import com.talridex.phone.ContactItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import providers.PhoneProvider;

/**
 * SMS, contacts and call log through the runtime's classes, on the phone's stores (PhoneProvider).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneStoresTest {
    private Application context;

    @Before
    public void phoneStores() {
        context = RuntimeEnvironment.getApplication();
        for (String authority : new String[] { "sms", "call_log", "com.android.contacts" }) {
            Robolectric.setupContentProvider(PhoneProvider.class, authority);
        }
    }

    @Test
    public void smsCreatedInAFolderIsCountedReadBackAndSent() {
        MessageContent draft = new MessageContent(null, 0, "Hi", "see you at 8", new String[] { "13800000001" }, 0, false);
        String id = MessageUtils.createMessage(context, draft, 0, "inbox");
        MessageUtils.createMessage(context, draft, 0, null);
        assertArrayEquals(new int[] { 0, 1, 1 }, MessageUtils.getMessageQuantity(context, null, 0));
        assertArrayEquals(new int[] { 0, 1, 0 }, MessageUtils.getMessageQuantity(context, "inbox", 0));

        MessageContent read = MessageUtils.getMessage(context, "inbox", 0, 0);
        assertEquals(id, read.getMsgId());
        assertEquals("see you at 8", read.getBody());
        assertEquals("13800000001", read.getDestAddr()[0]);
        assertNull(MessageUtils.getMessage(context, "inbox", 1, 0));

        assertEquals(0, MessageUtils.deleteMessage(context, "inbox", 0));
        assertEquals(-1, MessageUtils.deleteMessage(context, "inbox", 0));
        assertArrayEquals(new int[] { 0, 0, 1 }, MessageUtils.getMessageQuantity(context, null, 0));

        MessageUtils.sendMessage(context, draft, 0);
        assertEquals("13800000001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
    }

    @Test
    public void contactAddedIsFoundByNameAndNumberAndJoinsAGroup() {
        ContactItem item = new ContactItem(null, "Li Lei", "clerk", "1 Lake Road", "Bank", "li@example.org",
                null, "13900000002", "057100000003");
        String id = AddressBook.appendItem(context, item);
        item.setId(id);
        assertEquals(1, AddressBook.getPhoneBookCount(context));
        assertEquals(item, AddressBook.getItemFromIndex(context, 0));
        assertEquals("Li Lei", AddressBook.findItemFromNumber(context, "057100000003").getName());
        assertNull(AddressBook.findItemFromNumber(context, "110"));

        item.setName("Han Meimei");
        item.setHomePhone("057100000004");
        assertEquals(0, AddressBook.updateItem(context, item));
        assertEquals(item, AddressBook.readBetween(context, 0, 5)[0]);

        assertEquals(0, AddressBook.createGroup(context, "family"));
        assertEquals(-1, AddressBook.createGroup(context, "family"));
        assertEquals(0, AddressBook.addItemToGroup(context, id, "family"));
        assertArrayEquals(new String[] { "family" }, AddressBook.getGroupNamesOfItem(context, id));
        assertEquals("Han Meimei", AddressBook.getGroupMembers(context, "family")[0].getName());
        assertEquals(0, AddressBook.removeItemFromGroup(context, id, "family"));
        assertEquals(0, AddressBook.getGroupMembers(context, "family").length);

        assertEquals(0, AddressBook.deleteItem(context, id));
        assertEquals(0, AddressBook.getPhoneBookCount(context));
        assertNull(AddressBook.findItemFromNumber(context, "13900000002"));
    }

    @Test
    public void callLogIsReadByTypeNewestFirst() {
        addCall("1001", CallLog.Calls.MISSED_TYPE, 100);
        addCall("1002", CallLog.Calls.MISSED_TYPE, 200);
        addCall("1003", CallLog.Calls.INCOMING_TYPE, 300);
        assertEquals(2, CallRecord.getCount(context, CallRecord.XF_MISSED));
        CallRecordItem newest = CallRecord.getRecord(context, CallRecord.XF_MISSED, 0);
        assertEquals("1002", newest.getNumber());
        assertEquals(200, newest.getStartTime());
        assertEquals(0, CallRecord.delete(context, CallRecord.XF_MISSED));
        assertEquals(0, CallRecord.getCount(context, CallRecord.XF_MISSED));
        assertEquals(1, CallRecord.getCount(context, CallRecord.XF_INCOMING));
    }

    private void addCall(String number, int type, long date) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, 30);
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }
}
