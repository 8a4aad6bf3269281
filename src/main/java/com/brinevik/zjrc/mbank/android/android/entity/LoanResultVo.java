package com.brinevik.zjrc.mbank.android.android.entity;

import com.edog.ELibrary;
import com.brinevik.entity.ResponseData;

import java.util.ArrayList;

/**
 * @ClassName: LoanResultVo
 */
public class LoanResultVo extends ResponseData{
	private static final long serialVersionUID = 1L;
	/**
	 * Starts null, not empty.
	 */
	private ArrayList<FinanceCounter> listFina = null;

	static {
		// Runs once, when the class is first initialized.
		ELibrary.getLibrary().i1("MTQ0NQ==");
	}

	public ArrayList<FinanceCounter> getListFina() {
		return null;
	}

	public void setListFina(ArrayList<FinanceCounter> listFina) {
	}

	public int getNumber() {
		return 0;
	}

	public void setNumber(int number) {
	}

	public Double getSumBenJin() {
		return null;
	}

	public void setSumBenJin(Double sumBenJin) {
	}

	public Double getSumBenXi() {
		return null;
	}

	public void setSumBenXi(Double sumBenXi) {
	}

	public Double getSumLiXi() {
		return null;
	}

	public void setSumLiXi(Double sumLiXi) {
	}
	/**
	 * number defaults to 0, while the sums are boxed and stay null until set.
	 */
	private int number;
	private Double sumBenJin;
	private Double sumBenXi;
	private Double sumLiXi;

}
