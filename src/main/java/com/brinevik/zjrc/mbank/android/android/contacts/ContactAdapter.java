package com.brinevik.zjrc.mbank.android.android.contacts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {

	private Context context;

	private List<ContactEntry> filtered;

	private List<ContactEntry> contacts;

	static {
		// Runs once, when the class is first initialized.
		ELibrary.getLibrary().i1("MTQzNA==");
	}

	/**
	 * A null list becomes a new empty one, so contacts is never null afterwards. A non-null list
	 * is kept, not copied, so later changes to it show here.
	 */
	public ContactAdapter(Context context, List<ContactEntry> list) {
		this.context = context;
		// Starts empty, independent of the list passed in.
		this.filtered = new ArrayList<ContactEntry>();
		if (null == list)
			this.contacts = new ArrayList<ContactEntry>();
		else
			this.contacts = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public int getCount() {

		return 0;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		// Item ids are plain positions, so they change whenever the list is reordered or filtered.
		return i;
	}

	@Override
	public int getPositionForSection(int i) {
		return 0;
	}

	@Override
	public int getSectionForPosition(int i) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * 判断是否匹配
	 * @param contact 联系人
	 * @return 是否匹配
	 */
	private boolean matches(ContactEntry contact){
		return false;
	}

	private void updateSelection(int charCode){

		   }

	/**
	 * 列表滚动到指定位置
	 * @param position 位置
	 */
	private void scrollToPosition(int position){

	}

	/**
	 * 选中指定位置的项
	 * @param position 位置
	 */
	public void setSelectedPosition(int position){
		   }

	/**
	 * 替换联系人列表
	 * @param filter 联系人列表
	 */
	public void setContacts(List<ContactEntry> filter){
	}
}
