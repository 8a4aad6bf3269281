/*
 * Drives a title bar inside a given root view. The constructor finds its title text and its left
 * and right buttons once, and the setters then change the title and each button's text, visibility
 * and click listener.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;

/**
 * 按钮工具。
 */
public class DialogButtonHelper {	
    
	private Context context;
	
	private View rootView;
	private TextView titleView;
	private Button leftButton;
	private Button rightButton;

	static {
		ELibrary.getLibrary().i1("MTU5Nw==");
	}
	
	/**
	 * 构造函数。
	 * @param context 上下文
	 * @param rootView 顶层View
	 */
	public DialogButtonHelper(Context context, View rootView) {
		this.context = context;
		initViews(rootView);
	}
	
	/** The title bar's views (ids tvTopTitle, btnTopLeft, btnTopRight) in rootView. */
	private void initViews(View rootView) {
		this.rootView = rootView;
		// findViewById gives null for an id missing from rootView, and the setters would then
		// throw NullPointerException, so rootView must hold all three ids.
		titleView = (TextView) rootView.findViewById(R.id.tvTopTitle);
		leftButton = (Button) rootView.findViewById(R.id.btnTopLeft);
		rightButton = (Button) rootView.findViewById(R.id.btnTopRight);
	}
	
	private void setupButton(Button button, String text, boolean visible, View.OnClickListener listener) {
		button.setText(text);
		// INVISIBLE rather than GONE keeps the hidden button's space, so the bar's layout doesn't
		// change when a button is hidden.
		button.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		button.setOnClickListener(listener);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
	
	public void setLeftButton(String text, boolean visible, View.OnClickListener listener) {
		setupButton(leftButton, text, visible, listener);
	}
	
	public void setRightButton(String text, boolean visible, View.OnClickListener listener) {
		setupButton(rightButton, text, visible, listener);
	}
}
