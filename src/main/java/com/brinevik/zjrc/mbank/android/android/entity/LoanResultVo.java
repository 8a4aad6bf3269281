/*
 * Response data that holds a list of FinanceCounter rows in listFina, plus a count and three
 * Double totals. listFina starts null, and its setter replaces it by reference. number is a
 * primitive int that reads 0 when unset. The totals are boxed Doubles that read null when unset.
 */
package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * @ClassName: LoanResultVo
 */
public class LoanResultVo extends ResponseData{
	private static final long serialVersionUID = 1L;
	private ArrayList<FinanceCounter> listFina = null;

	static {
		ELibrary.getLibrary().i1("MTQ0NQ==");
	}

	public ArrayList<FinanceCounter> getListFina() {
		return listFina;
	}

	public void setListFina(ArrayList<FinanceCounter> listFina) {
		this.listFina = listFina;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public Double getSumBenJin() {
		return sumBenJin;
	}

	public void setSumBenJin(Double sumBenJin) {
		this.sumBenJin = sumBenJin;
	}

	public Double getSumBenXi() {
		return sumBenXi;
	}

	public void setSumBenXi(Double sumBenXi) {
		this.sumBenXi = sumBenXi;
	}

	public Double getSumLiXi() {
		return sumLiXi;
	}

	public void setSumLiXi(Double sumLiXi) {
		this.sumLiXi = sumLiXi;
	}
	private int number;
	private Double sumBenJin;
	private Double sumBenXi;
	private Double sumLiXi;

}
