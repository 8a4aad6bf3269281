package com.brinevik.zjrc.mbank.android.android.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.edog.ELibrary;

import java.util.List;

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
    private String keyword = "";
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

        @Override
    protected void onCreate(Bundle savedInstanceState) {

    }

    private void initViews(){
       
    }

    private void initAdapter() {
	}

    private void initListeners() {

    }

    private void showNoPermission(){
        
    }

    /**
     * 获得首字母
     */
    final String getNameLetter(String name) {
        return null;
    }

    /**
     * When this returns null, ContactLoader falls back to getNameLetter.
     */
    final String getSortLetter(String sortKey) {
       

        return null;
    }

    /**
     * 过滤和搜索
     * @param keyword 关键字
     */
    private List<ContactEntry> filterContacts(String keyword){
        return null;
    }
    @Override
    protected void onDestroy() {
    }

    /**
     * 获取联系人备注和标签信息
     * @param mobileNo 查询键
     * @return 联系人备注和标签信息
     */
    public ContactDetail getContactInfo(String mobileNo){
        return null;
    }
}
