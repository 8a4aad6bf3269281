/*
 * A picker dialog at the bottom of the screen, showing a wheel of strings. The constructor copies
 * the items, sets the layout and wires cancel, OK, the dismiss listener and the wheel.
 * WheelDialogHandler writes each index the wheel reports into selectedIndex, and confirm reports
 * that index to the select listener. locked, set by confirm and cleared by
 * WheelDialogDismissListener on dismissal, makes clicks ignored and touches consumed in between,
 * so one pick is reported once.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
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
	boolean locked = false;
	/**
	 * Written by WheelDialogHandler and read by confirm; it starts at 0, which initWheel also
	 * passes to the wheel as its first selection.
	 */
	int selectedIndex = 0;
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
		ready = true;
		locked = false;
		setItems(items);
		initView();
	}

	private void setItems(List<String> items) {
		// Copies into the dialog's own list, so later changes to the caller's list don't reach the
		// wheel; null gives an empty wheel.
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
	}

	private void initView() {
		setContentView(R.layout.wheel_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
		titleView = (TextView) findViewById(R.id.wheel_dialog_title);
		cancelView = (TextView) findViewById(R.id.wheel_dialog_cancel);
		wheelView = (WheelView) findViewById(R.id.wheel_dialog_wheel);
		cancelView.setOnClickListener(this);
		findViewById(R.id.wheel_dialog_ok).setOnClickListener(this);
		// A Dialog keeps one dismiss listener, so setting another one later would replace this one
		// and locked would stay true after confirm.
		setOnDismissListener(new WheelDialogDismissListener(this));
		initWheel();
	}

	private void initWheel() {
		wheelView.setItems(items);
		wheelView.setResultListener(new WheelDialogHandler(this));
		wheelView.setSelection(selectedIndex);
	}

	/** Reports the item in the middle of the wheel and closes. */
	public void confirm() {
		// locked is set before dismissing, so a second tap that arrives before dismissal finishes
		// cannot report again.
		locked = true;
		dismiss();
		if (selectListener != null) {
			selectListener.onWheelSelected(selectedIndex);
		}
	}

	public void setOnSelectListener(OnWheelSelectedListener listener) {
		selectListener = listener;
	}

	public void cancelDialog() {
		dismiss();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While locked, the || returns true before super.onTouchEvent runs, so the touch is
		// consumed.
		return locked || super.onTouchEvent(event);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View view) {
		if (locked) {
			return;
		}
		if (view == cancelView) {
			cancelDialog();
		} else {
			confirm();
		}
	}

	@Override
	public void show() {
		if (ready) {
			super.show();
		}
	}
}
