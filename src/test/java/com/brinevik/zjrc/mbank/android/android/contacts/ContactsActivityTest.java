package com.brinevik.zjrc.mbank.android.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.plugin.result.PluginResult;

import de.greenrobot.event.EventBus;
import providers.PhoneProvider;
import com.brinevik.zjrc.mbank.android.android.activity.MainThread;

/** The contact picker that a web page opens with showAddressBook. */
@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

	/** The phone book: the phone's contacts provider (PhoneProvider) with contacts put in as an app puts them. */
	public static void phoneBook() {
		Robolectric.setupContentProvider(PhoneProvider.class, "com.android.contacts");
		addContact("张三", "138-0000 1111");
		addContact("95588", "95588");
		addContact("王五", "139 2222 3333");
		addContact("Alice", "+86 137 0000 4444");
		addContact("李四", "13600005555");
		addContact("欧阳娜娜", "13500006666");
	}

	private static void addContact(String name, String number) {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Uri data = Uri.withAppendedPath(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()),
				RawContacts.Data.CONTENT_DIRECTORY);
		ContentValues values = new ContentValues();
		values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
		values.put(StructuredName.DISPLAY_NAME, name);
		resolver.insert(data, values);
		values = new ContentValues();
		values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
		values.put(Phone.NUMBER, number);
		resolver.insert(data, values);
	}

	/** Stands for the page's host, which takes the result of the picker from the EventBus. */
	public static class PageHost {
		final List<PluginResult> results = new ArrayList<PluginResult>();

		public void onEvent(PluginResult result) {
			results.add(result);
		}
	}

	private final PageHost page = new PageHost();
	private ContactsActivity picker;

	@Before
	public void openPicker() throws Exception {
		phoneBook();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		EventBus.getDefault().register(page);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class);
		intent.putExtra("hashcode", 42);
		intent.putExtra("callback", "setPayee");
		picker = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
		MainThread.until(() -> picker.adapter.getCount() > 0);
	}

	@After
	public void closePage() {
		EventBus.getDefault().unregister(page);
	}

	/** The rows as shown: the section letter (when it heads a section), name and number. */
	private List<String> shown() {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < picker.listView.getCount(); i++) {
			View row = picker.adapter.getView(i, null, picker.listView);
			TextView letter = (TextView) row.findViewById(R.id.contacts_item_letter);
			rows.add((letter.getVisibility() == View.VISIBLE ? letter.getText() + " " : "")
					+ ((TextView) row.findViewById(R.id.contacts_item_name)).getText() + " "
					+ ((TextView) row.findViewById(R.id.contacts_item_phone)).getText());
		}
		return rows;
	}

	private static List<String> list(String... rows) {
		List<String> list = new ArrayList<String>();
		for (String row : rows) {
			list.add(row);
		}
		return list;
	}

	private void search(String text) {
		((TextView) picker.findViewById(R.id.contacts_search)).setText(text);
	}

	@Test
	public void pickingAContactHandsThePageItsNameAndNumber() {
		assertEquals(list("A Alice +86 137 0000 4444", "L 李四 13600005555", "O 欧阳娜娜 13500006666",
				"W 王五 139 2222 3333", "Z 张三 138-0000 1111", "# 95588 95588"), shown());

		picker.listView.performItemClick(null, 4, 4);
		assertEquals(1, page.results.size());
		assertEquals(42, page.results.get(0).code);
		// a script for the page (enabled false), which its host loads as "javascript:" + message
		assertEquals(false, page.results.get(0).enabled);
		assertEquals("setPayee(\"张三\",\"13800001111\")", page.results.get(0).message);
		assertTrue(picker.isFinishing());
	}

	@Test
	public void searchByNameNumberOrPinyinAndTheLetterBar() {
		search("1380000");
		assertEquals(list("Z 张三 138-0000 1111"), shown());
		assertEquals(View.VISIBLE, picker.findViewById(R.id.contacts_clear).getVisibility());
		search("wang");
		assertEquals(list("W 王五 139 2222 3333"), shown());
		// the syllables of a name as one run, whole or in part
		search("ouyangna");
		assertEquals(list("O 欧阳娜娜 13500006666"), shown());
		search("李");
		assertEquals(list("L 李四 13600005555"), shown());
		// a Chinese text is looked for in the names only
		search("张");
		assertEquals(list("Z 张三 138-0000 1111"), shown());
		picker.findViewById(R.id.contacts_clear).performClick();
		assertEquals(6, shown().size());

		// touching W on the letter bar shows it and brings 王五 (the fourth row) up
		View bar = picker.findViewById(R.id.contacts_sidebar);
		bar.layout(0, 0, 24, 270);
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, 225, 0));
		assertEquals("W", ((TextView) picker.findViewById(R.id.contacts_letter_hint)).getText().toString());
		assertEquals(3, picker.adapter.getPositionForSection('W'));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12, 225, 0));
		assertEquals(View.GONE, picker.findViewById(R.id.contacts_letter_hint).getVisibility());
	}
}
