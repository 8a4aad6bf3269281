/*
 * Holds one transaction record as a ResponseData subclass: amount, type code, time, a sign
 * character and raw data text, each written through a setter, with type, time and data read back
 * by their getters.
 */
package com.brinevik.nfc.bean;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class Transaction extends ResponseData {
	static {
		ELibrary.getLibrary().i1("MTE3MA==");
	}

	private float amount;
	private int type;
	private String time;
	private char sign;
	private String data;
	/**
	 * Stream version id checked by Java serialization when reading an instance back.
	 */
	private static final long serialVersionUID = 5593433179901997054L;

	public float getAmount() {
		return 0.0F;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public char getSign() {
		return '\0';
	}

	public void setSign(char sign) {
		this.sign = sign;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
