/*
 * A picker of T items. Each showDialog call builds a new Dialog holding a ListView of the items
 * above a cancel button labeled "取消"; each row shows its item's toString through ArrayAdapter.
 * Tapping a row dismisses the dialog and passes the item at that position to onSelect, and cancel
 * goes through OperatorDialogClickListener to onCancel. The dialog and listener fields are
 * package-visible so that listener can reach them.
 */
package com.brinevik.zjrc.mbank.android.android.widget.OperatorDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.edog.ELibrary;

import java.util.List;

public class OperatorListDialog<T extends OperatorVo> implements AdapterView.OnItemClickListener{

	private Activity activity;

	private List<T> items;

	Dialog dialog;

	OperatorSelectListener<T> listener;

	static {
		ELibrary.getLibrary().i1("MTU4Mg==");
	}

	public OperatorListDialog(Activity activity, List<T> items, OperatorSelectListener<T> listener) {
		this.activity = activity;
		this.items = items;
		this.listener = listener;
	}

	public void showDialog() {
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_1, items));
		list.setOnItemClickListener(this);
		Button cancel = new Button(activity);
		cancel.setText("取消");
		cancel.setOnClickListener(new OperatorDialogClickListener(this));
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.addView(list);
		content.addView(cancel);
		// The Dialog is created anew on each call and replaces the field that onItemClick and the
		// cancel listener dismiss.
		dialog = new Dialog(activity);
		dialog.setContentView(content);
		dialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		// The list has no header rows, so position indexes items directly.
		listener.onSelect(items.get(position));
	}



}
