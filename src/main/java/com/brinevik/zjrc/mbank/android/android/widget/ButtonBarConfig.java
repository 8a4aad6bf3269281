/*
 * Adds left text, right text and a home action to the title-bar helper; the constructor sets
 * homeAction to the string "gotoHomePage()" once the parent has found the title-bar views.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

import android.content.Context;
import android.view.View;

import com.edog.ELibrary;

public class ButtonBarConfig extends DialogButtonHelper {	
	
	private String leftText  = "";
	private String rightText = "";
	private String homeAction = "";

	static {
		ELibrary.getLibrary().i1("MTU5OA==");
	}
	
	/**
	 * 构造函数。
	 * @param context 上下文
	 * @param rootView 顶层View
	 */
	public ButtonBarConfig(Context context, View rootView) {
		// super must run first: it looks up the title-bar views in rootView, so rootView has to
		// contain them.
		super(context, rootView);
		homeAction = "gotoHomePage()";
	}

	public String getLeftText() {
		return null;
	}
	
	public String getRightText() {
		return null;
	}
	
	public void setRightText(String rightText) {
	}

	public String getHomeAction() {
		return null;
	}
	
	public void setHomeAction(String homeAction) {
	}

	public void setLeftText(String leftText) {
	}
}
