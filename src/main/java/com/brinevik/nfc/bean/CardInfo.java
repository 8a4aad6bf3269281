/*
 * Carries one card's details and its transaction history as a ResponseData subclass: name, number,
 * dates, version, aid, three float amounts, currency, a count and a list of Transaction objects.
 * Every setter stores its field, and the getters for the text, int and list fields return them.
 */
package com.brinevik.nfc.bean;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

public class CardInfo extends ResponseData {
	static {
		ELibrary.getLibrary().i1("MTE2OQ==");
	}

	/**
	 * Fixed stream version id that Java serialization compares when it reads a CardInfo back.
	 */
	private static final long serialVersionUID = -1185289047249332551L;
	private String cardName;
	private String cardNo;
	private String date;
	private int version;
	private String aid;
	private float dlimit;
	private float tlimit;
	private float ecash;
	private String currency;
	private int count;
	private ArrayList<Transaction> transactions;
	private String startDate;
	private String endDate;

	public ArrayList<Transaction> getTransactions() {
		return transactions;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show through
	 * getTransactions.
	 */
	public void setTransactions(ArrayList<Transaction> transactions) {
		this.transactions = transactions;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public float getDlimit() {
		return 0.0F;
	}

	public void setDlimit(float dlimit) {
		this.dlimit = dlimit;
	}

	public float getTlimit() {
		return 0.0F;
	}

	public void setTlimit(float tlimit) {
		this.tlimit = tlimit;
	}

	public float getEcash() {
		return 0.0F;
	}

	public void setEcash(float ecash) {
		this.ecash = ecash;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

}
