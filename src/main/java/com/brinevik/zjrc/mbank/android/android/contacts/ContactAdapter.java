/*
 * Feeds the contact ListView from the list in contacts. setContacts swaps that list for the
 * loader's sorted result or a search result, then redraws the view. Each row is inflated once, and
 * its views are kept in a ContactViewHolder tag for reuse. A section is the char code of a
 * contact's sortLetter. getView shows the letter only on the first row of each section, which
 * works only because sorting keeps equal letters together. The constructor and setContacts both
 * turn a null list into an empty one, so the other methods never meet a null list.
 */
package com.brinevik.zjrc.mbank.android.android.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {

	private Context context;

	private List<ContactEntry> filtered;

	/**
	 * The list that rows, counts and sections are read from; it is never null.
	 */
	private List<ContactEntry> contacts;

	static {
		ELibrary.getLibrary().i1("MTQzNA==");
	}

	public ContactAdapter(Context context, List<ContactEntry> list) {
		this.context = context;
		this.filtered = new ArrayList<ContactEntry>();
		if (null == list)
			this.contacts = new ArrayList<ContactEntry>();
		else
			this.contacts = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;
		// A null convertView means there is no row to recycle. The layout is then inflated and its
		// child views stored in the tag, so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.contacts_item, parent, false);
			holder = new ContactViewHolder();
			holder.sortView = (TextView) convertView.findViewById(R.id.contacts_item_letter);
			holder.nameView = (TextView) convertView.findViewById(R.id.contacts_item_name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.contacts_item_phone);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.contacts_item_check);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		ContactEntry contact = contacts.get(position);
		// The letter heads the first contact of its section.
		if (position == getPositionForSection(getSectionForPosition(position))) {
			holder.sortView.setVisibility(View.VISIBLE);
			holder.sortView.setText(contact.sortLetter);
		} else {
			holder.sortView.setVisibility(View.GONE);
		}
		holder.nameView.setText(contact.name);
		holder.phoneView.setText(contact.phone);
		return convertView;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int i) {
		return contacts.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getPositionForSection(int i) {
		// A section is the char code of a sort letter; -1 when no contact has it.
		for (int position = 0; position < contacts.size(); position++) {
			// The scan runs from the top, so the first match wins. With letters A, A, B, section
			// 66 ('B') gives position 2. sortLetter must not be empty, and ContactLoader gives
			// every entry one letter or "#".
			if (contacts.get(position).sortLetter.charAt(0) == i) {
				return position;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int i) {
		// Returns the char widened to int, the same key that getPositionForSection looks for.
		return contacts.get(i).sortLetter.charAt(0);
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
		((ContactsActivity) context).listView.setSelection(position);
	}

	/**
	 * 选中指定位置的项
	 * @param position 位置
	 */
	public void setSelectedPosition(int position){
		scrollToPosition(position);
	}

	/**
	 * 替换联系人列表
	 * @param filter 联系人列表
	 */
	public void setContacts(List<ContactEntry> filter){
		// The list is taken by reference, not copied. notifyDataSetChanged makes the ListView ask
		// for its count and rows again.
		contacts = filter == null ? new ArrayList<ContactEntry>() : filter;
		notifyDataSetChanged();
	}
}
