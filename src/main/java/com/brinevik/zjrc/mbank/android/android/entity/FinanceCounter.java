package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.entity.ResponseData;

/**
 * @ClassName: FinanceCounter
 */

public class FinanceCounter extends ResponseData{
	private String strData;
	private String strTimes;
	/**
	 * These amounts are boxed Double, so each may be null when unset, and unboxing a null throws
	 * NullPointerException.
	 */
	private Double sYBenJin;
	private Double cHLiXi;
	static {
		// Runs once, when the class is first initialized.
		ELibrary.getLibrary().i1("MTQ0Mg==");
	}
	public String getStrData() {
		return null;
	}
	public void setStrData(String strData) {

	}
	public String getStrTimes() {
		return null;
	}
	public void setStrTimes(String strTimes) {

	}
	public Double getSumCHBenJin() {
		return null;
	}
	public void setSumCHBenJin(Double sumCHBenJin) {

	}
	public Double getSumCHBenXi() {
		return null;
	}
	public void setSumCHBenXi(Double sumCHBenXi) {

	}
	public Double getSumLiXi() {
		return null;
	}
	public void setSumLiXi(Double sumLiXi) {

	}
	public Double getcHBenJin() {
		return null;
	}
	public void setcHBenJin(Double cHBenJin) {

	}
	public Double getcHBenXi() {
		return null;
	}
	public void setcHBenXi(Double cHBenXi) {

	}
	public Double getcHLiXi() {
		return null;
	}
	public void setcHLiXi(Double cHLiXi) {

	}
	public Double getsYBenJin() {
		return null;
	}
	public void setsYBenJin(Double sYBenJin) {

	}
	/**
	 * Part of the serialized form. Changing it makes copies serialized with the current value
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * These sums are also boxed and stay null until set.
	 */
	private Double sumCHBenJin;
	private Double sumCHBenXi;
	private Double sumLiXi;
	private Double cHBenJin;
	private Double cHBenXi;



}
