package com.brinevik.zjrc.mbank.android.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelDialog extends Dialog implements View.OnClickListener {
	private TextView titleView;
	private TextView cancelView;
	private WheelView wheelView;
	private OnWheelSelectedListener selectListener;
	private OnWheelScrollListener scrollListener;
	private WheelDialogListener dialogListener;
	protected boolean locked = false;
	/**
	 * Starts at the first item.
	 */
	private int selectedIndex = 0;
	/**
	 * Created with the field, so the list is never null, even before setItems runs.
	 */
	private ArrayList<String> items = new ArrayList<String>();
	private boolean ready = false;
	private Context context;

	static {
		ELibrary.getLibrary().i1("MTU5NA==");
	}

	public WheelDialog(Context context, List<String> items) {
		// dialog theme resource
		super(context, 2131492875);
		this.context = context;
		// The ready flag is set and the lock cleared before setItems and initView, so both see an
		// unlocked dialog; items are stored before the view is built.
		ready = true;
		locked = false;
		setItems(items);
		initView();
	}

	private void setItems(List<String> items) {
	}

	private void initView() {
	}

	private void initWheel() {
	}

	public void confirm() {
	}

	public void setOnSelectListener(OnWheelSelectedListener listener) {
	}

	public void cancelDialog() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public void dismiss() {
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void show() {
	}
}
