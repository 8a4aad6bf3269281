/*
 * Response data for one row of figures: two strings, strData and strTimes, and eight Double
 * amounts, each with a getter and a setter. The amounts are boxed, so an unset one reads as null,
 * not 0. Unboxing it in arithmetic throws NullPointerException. The fields are declared in two
 * groups, sYBenJin and cHLiXi above the accessors and the rest below, and the order has no effect
 * on behaviour.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

/**
 * @ClassName: FinanceCounter
 */

public class FinanceCounter extends ResponseData{
	private String strData;
	private String strTimes;
	private Double sYBenJin;
	private Double cHLiXi;
	static {
		ELibrary.getLibrary().i1("MTQ0Mg==");
	}
	public String getStrData() {
		return strData;
	}
	public void setStrData(String strData) {
		this.strData = strData;
	}
	public String getStrTimes() {
		return strTimes;
	}
	public void setStrTimes(String strTimes) {
		this.strTimes = strTimes;
	}
	public Double getSumCHBenJin() {
		return sumCHBenJin;
	}
	public void setSumCHBenJin(Double sumCHBenJin) {
		this.sumCHBenJin = sumCHBenJin;
	}
	public Double getSumCHBenXi() {
		return sumCHBenXi;
	}
	public void setSumCHBenXi(Double sumCHBenXi) {
		this.sumCHBenXi = sumCHBenXi;
	}
	public Double getSumLiXi() {
		return sumLiXi;
	}
	public void setSumLiXi(Double sumLiXi) {
		this.sumLiXi = sumLiXi;
	}
	/**
	 * Accessor names follow the fields' mixed casing, for example getcHBenJin for cHBenJin and
	 * getsYBenJin for sYBenJin.
	 */
	public Double getcHBenJin() {
		return cHBenJin;
	}
	public void setcHBenJin(Double cHBenJin) {
		this.cHBenJin = cHBenJin;
	}
	public Double getcHBenXi() {
		return cHBenXi;
	}
	public void setcHBenXi(Double cHBenXi) {
		this.cHBenXi = cHBenXi;
	}
	public Double getcHLiXi() {
		return cHLiXi;
	}
	public void setcHLiXi(Double cHLiXi) {
		this.cHLiXi = cHLiXi;
	}
	public Double getsYBenJin() {
		return sYBenJin;
	}
	public void setsYBenJin(Double sYBenJin) {
		this.sYBenJin = sYBenJin;
	}
	private static final long serialVersionUID = 1L;

	private Double sumCHBenJin;
	private Double sumCHBenXi;
	private Double sumLiXi;
	private Double cHBenJin;
	private Double cHBenXi;



}
