/*
 * A name and func pair for the operator picker. toString returns name, so a list row shows the
 * name, while func stays available through getFunc to whoever receives the picked item.
 */
package com.brinevik.zjrc.mbank.android.android.widget.OperatorDialog;

import com.edog.ELibrary;

public class WebOperatorVo extends OperatorVo {
	
	private static final long serialVersionUID = 5853139088231784942L;
	
	private String name;
	private String func;

	static {
		ELibrary.getLibrary().i1("MTU4MQ==");
	}
	
	public WebOperatorVo(String name, String func) {
		this.name = name;
		this.func = func;
	}
	
	public String getFunc() {
		return func;
	}
	
	public String getName() {
		return name;
	}
	
	public void setFunc(String func) {
		this.func = func;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
