package com.brinevik.zjrc.mbank.android.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.edog.ELibrary;

/**
 * Dialog that handles clicks on its own views as a View.OnClickListener.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

	private ImageView icon;
	private LinearLayout container;

	private ActionCallback callback;
	private int mode = 0;
	private Context context;

	static {
		ELibrary.getLibrary().i1("MTU4NQ==");
	}

	public MessageDialog(Context context, String message, int mode) {
		// dialog theme resource
		super(context, 2131492875);
		this.context = context;
		// Context and mode are stored before the layout is built, and the message is applied only
		// after the layout and views exist.
		this.mode = mode;
		createLayout();
		initViews();
		initMessage(message);
	}

	private void initMessage(String message) {
	}

	private void initViews() {
	}

	private void createLayout() {
	}

	public void cancelDialog() {
	}

	public void confirm() {
	}

	@Override
	public void dismiss() {
	}

	@Override
	public void onClick(View v) {
	}

	public void setCallback(ActionCallback param) {
	}

	public void setMessage(String message) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public void show() {
	}
}
