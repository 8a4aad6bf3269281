/*
 * A message dialog that the back key cannot close, built from the message_dialog layout. The
 * constructor sets the content view before it looks up the icon and the button row and sets the
 * message, so the views exist before they are found. Tapping OK dismisses the dialog and then runs
 * the ActionCallback given to setCallback, if any; any other clicked view only dismisses it.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;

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
		this.mode = mode;
		// setContentView in createLayout must come before initViews and initMessage, whose
		// findViewById calls would otherwise return null.
		createLayout();
		initViews();
		initMessage(message);
	}

	private void initMessage(String message) {
		setMessage(message);
	}

	/** Mode 0 tells something (an icon and OK), any other mode asks (OK and Cancel). */
	private void initViews() {
		icon = (ImageView) findViewById(R.id.message_dialog_icon);
		container = (LinearLayout) findViewById(R.id.message_dialog_buttons);
		icon.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
		container.findViewById(R.id.message_dialog_cancel).setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
		container.findViewById(R.id.message_dialog_ok).setOnClickListener(this);
		container.findViewById(R.id.message_dialog_cancel).setOnClickListener(this);
	}

	private void createLayout() {
		setContentView(R.layout.message_dialog);
		// The back key does not close the dialog, so it closes only through its buttons or through
		// dismiss.
		setCancelable(false);
	}

	public void cancelDialog() {
		dismiss();
	}

	/** Closes and runs the callback. */
	public void confirm() {
		dismiss();
		// With no callback set, OK only closes the dialog; the callback runs after the dialog has
		// been dismissed.
		if (callback != null) {
			callback.onAction();
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.message_dialog_ok) {
			confirm();
		} else {
			cancelDialog();
		}
	}

	public void setCallback(ActionCallback param) {
		callback = param;
	}

	public void setMessage(String message) {
		((TextView) findViewById(R.id.message_dialog_text)).setText(message);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void show() {
		super.show();
	}
}
