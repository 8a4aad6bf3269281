package com.brinevik.zjrc.mbank.android.android.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 联系人界面
 */

public class ContactsActivity extends Activity {

    private SideBar sideBar;
    private TextView letterHint;
    /**
     * Left package-private because ContactLoader and ContactSortTask read and write these fields
     * directly.
     */
    ListView listView;
    ImageView clearImage;

    EditText searchEdit;

    /**
     * Must be set before a load finishes, because ContactSortTask sorts with it.
     */
    ContactComparator comparator;
    /**
     * ContactLoader replaces this list on each load that finds rows, and ContactSortTask sorts it
     * in place.
     */
    List<ContactEntry> contacts;
    ContactAdapter adapter;
    String keyword = "";
	private int sortMode;

    /**
     * Matches one or more characters in the CJK range U+4E00 to U+9FA5.
     */
    String chinesePattern = "[\\u4E00-\\u9FA5]+";
        private ContactsListener listener;

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("MTQyOA==");
    }

    /**
     * Started by the web page (JS showAddressBook) with the extras "hashcode" (its WebView) and
     * "callback" (the JS function that gets the chosen contact).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        initViews();
        initAdapter();
        initListeners();
        // The contacts are read off the UI thread.
        if (checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            new Thread(new ContactLoader(this)).start();
        } else {
            showNoPermission();
        }
    }

    private void initViews(){
        sideBar = (SideBar) findViewById(R.id.contacts_sidebar);
        letterHint = (TextView) findViewById(R.id.contacts_letter_hint);
        listView = (ListView) findViewById(R.id.contacts_list);
        clearImage = (ImageView) findViewById(R.id.contacts_clear);
        searchEdit = (EditText) findViewById(R.id.contacts_search);
    }

    private void initAdapter() {
        comparator = new ContactComparator();
        contacts = new ArrayList<ContactEntry>();
        adapter = new ContactAdapter(this, contacts);
        listView.setAdapter(adapter);
        sideBar.setAdapter(adapter);
        sideBar.setTextView(letterHint);
	}

    private void initListeners() {
        listener = new ContactsListener(new SearchCallbackImpl(this));
        searchEdit.addTextChangedListener(listener);
        listView.setOnItemClickListener(new ContactItemClickListener(this));
        ActivityClickListener clickListener = new ActivityClickListener(this);
        clearImage.setOnClickListener(clickListener);
        findViewById(R.id.contacts_back).setOnClickListener(clickListener);
    }

    private void showNoPermission(){
        Toast.makeText(this, "未获得读取联系人权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * 获得首字母
     */
    final String getNameLetter(String name) {
        String letter = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT);
        return letter.matches("[A-Z]") ? letter : "#";
    }

    /**
     * When this returns null, ContactLoader falls back to getNameLetter.
     */
    final String getSortLetter(String sortKey) {
        // sort_key starts with the pinyin of a Chinese name, e.g. "ZHANG 张 SAN 三".
        String letter = TextUtils.isEmpty(sortKey) ? "" : sortKey.substring(0, 1).toUpperCase(Locale.ROOT);
        return letter.matches("[A-Z]") ? letter : null;
    }

    /**
     * 过滤和搜索
     * @param keyword 关键字
     */
    List<ContactEntry> filterContacts(String keyword){
        List<ContactEntry> found = new ArrayList<ContactEntry>();
        // Chinese text is looked for in the names; anything else also in the numbers and, as
        // pinyin, in the syllables of the sort keys read as one run ("OU 欧 YANG 阳" as OUYANG).
        boolean chinese = keyword.matches(chinesePattern);
        String upper = keyword.toUpperCase(Locale.ROOT);
        for (ContactEntry contact : contacts) {
            if (contact.name != null && contact.name.toUpperCase(Locale.ROOT).contains(upper)
                    || !chinese && (contact.normalizedPhone != null && contact.normalizedPhone.contains(keyword)
                            || contact.sortKey != null && contact.sortKey.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT).contains(upper))) {
                found.add(contact);
            }
        }
        return found;
    }

    @Override
    protected void onDestroy() {
        searchEdit.removeTextChangedListener(listener);
        super.onDestroy();
    }

    /**
     * 获取联系人备注和标签信息
     * @param mobileNo 查询键
     * @return 联系人备注和标签信息
     */
    public ContactDetail getContactInfo(String mobileNo){
        // The phone book keeps no remark, tag or memo of its own: they start empty.
        return new ContactDetail();
    }
}
