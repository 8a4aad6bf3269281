package com.brinevik.zjrc.mbank.android.android.widget.OperatorDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

import java.util.List;

/**
 * Generic over OperatorVo subtypes, so the listener gets back the same concrete type as the list
 * items.
 */
public class OperatorListDialog<T extends OperatorVo> implements AdapterView.OnItemClickListener{

	private Activity activity;

	private List<T> items;

	private Dialog dialog;

	private OperatorSelectListener<T> listener;

	static {
		ELibrary.getLibrary().i1("MTU4Mg==");
	}

	public OperatorListDialog(Activity activity, List<T> items, OperatorSelectListener<T> listener) {
		this.activity = activity;
		// The list is kept by reference, not copied.
		this.items = items;
		this.listener = listener;
	}

	public void showDialog() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}



}
