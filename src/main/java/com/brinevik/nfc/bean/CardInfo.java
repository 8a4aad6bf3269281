package com.brinevik.nfc.bean;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * Card details plus its transaction list, carried as a ResponseData.
 */
public class CardInfo extends ResponseData {
	static {
		// Runs once, when the class is first loaded and before any instance exists.
		ELibrary.getLibrary().i1("MTE2OQ==");
	}

	/**
	 * Changing this value stops previously serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -1185289047249332551L;
	private String cardName;
	private String cardNo;
	private String date;
	private int version;
	private String aid;
	/**
	 * Limits and balance are floats, which hold about seven significant digits, so values past
	 * 167,772.16 can no longer keep every cent exactly.
	 */
	private float dlimit;
	private float tlimit;
	private float ecash;
	private String currency;
	private int count;
	/**
	 * Element type is Transaction, which is serializable through ResponseData.
	 */
	private ArrayList<Transaction> transactions;
	private String startDate;
	private String endDate;

	public ArrayList<Transaction> getTransactions() {
		return null;
	}

	public void setTransactions(ArrayList<Transaction> transactions) {}

	public String getCardName() {
		return null;
	}

	public void setCardName(String cardName) {}

	public String getCardNo() {
		return null;
	}

	public void setCardNo(String cardNo) {}

	public String getDate() {
		return null;
	}

	public void setDate(String date) {}

	public int getVersion() {
		return 0;
	}

	public void setVersion(int version) {}

	public String getAid() {
		return null;
	}

	public void setAid(String aid) {}

	public float getDlimit() {
		return 0.0F;
	}

	public void setDlimit(float dlimit) {}

	public float getTlimit() {
		return 0.0F;
	}

	public void setTlimit(float tlimit) {}

	public float getEcash() {
		return 0.0F;
	}

	public void setEcash(float ecash) {}

	public String getCurrency() {
		return null;
	}

	public void setCurrency(String currency) {}

	public int getCount() {
		return 0;
	}

	public void setCount(int count) {}

	public String getStartDate() {
		return null;
	}

	public void setStartDate(String startDate) {}

	public String getEndDate() {
		return null;
	}

	public void setEndDate(String endDate) {}

}
