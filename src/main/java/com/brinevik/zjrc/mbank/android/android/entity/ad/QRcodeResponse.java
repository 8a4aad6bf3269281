/*
 * Represents a reply with a state, a message, an action and a list of QRinfo entries. Each entry
 * describes one account's QR code by account number, alias, name, code id, skin and creation time.
 * Every value is a string that is stored and returned as is. QRinfo is a non-static inner class,
 * so each entry is bound to an enclosing QRcodeResponse instance.
 */
package com.brinevik.zjrc.mbank.android.android.entity.ad;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * 开通二维码个人二维码信息
 * 
 */
public class QRcodeResponse extends ResponseData {

	/**
	 * Version id that Java serialization checks when reading an instance back; changing it makes
	 * previously serialized instances unreadable as this class.
	 */
	private static final long serialVersionUID = 2108500519075354483L;

	/**
	 * 返回结果
	 */
	private String state;

	/**
	 * 返回描述
	 */
	private String message;

	/**
	 * 事务类型
	 */
	private String action;

	/**
	 * 个人二维码信息列表
	 */
	private ArrayList<QRinfo> results;

	// native library hook for this class
	static {
		ELibrary.getLibrary().i1("MTQ1Nw==");
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Returns the stored ArrayList itself, not a copy, so edits made through it change this
	 * response. It is null until setResults is called, so callers must handle both null and empty.
	 */
	public ArrayList<QRinfo> getResults() {
		return results;
	}

	public void setResults(ArrayList<QRinfo> results) {
		this.results = results;
	}

	public class QRinfo {
		/**
		 * 帐号
		 */
		private String ACCT_NO;

		/**
		 * 帐号别名
		 */
		private String ACCT_ALIAS;
		/**
		 * 账号姓名
		 */
		private String ACCT_NAME;

		/**
		 * 二维码编号
		 */
		private String QRCODE_ID;

		/**
		 * 生成的二维码皮肤名
		 */
		private String SKIN;

		/**
		 * 创建时间
		 */
		private String CREATE_TIME;

		// native library hook for this class
		static {
			// QRinfo's initializer runs on QRinfo's own first initialization, independently of the
			// enclosing class's static block.
			ELibrary.getLibrary().i1("MTQ1Ng==");
		}

		public String getACCT_NO() {
			return ACCT_NO;
		}

		public void setACCT_NO(String aCCT_NO) {
			this.ACCT_NO = aCCT_NO;
		}

		public String getACCT_ALIAS() {
			return ACCT_ALIAS;
		}

		public void setACCT_ALIAS(String aCCT_ALIAS) {
			this.ACCT_ALIAS = aCCT_ALIAS;
		}

		public String getACCT_NAME() {
			return ACCT_NAME;
		}

		public void setACCT_NAME(String aCCT_NAME) {
			this.ACCT_NAME = aCCT_NAME;
		}

		public String getQRCODE_ID() {
			return QRCODE_ID;
		}

		public void setQRCODE_ID(String qRCODE_ID) {
			this.QRCODE_ID = qRCODE_ID;
		}

		public String getSKIN() {
			return SKIN;
		}

		public void setSKIN(String sKIN) {
			this.SKIN = sKIN;
		}

		public String getCREATE_TIME() {
			return CREATE_TIME;
		}

		public void setCREATE_TIME(String cREATE_TIME) {
			this.CREATE_TIME = cREATE_TIME;
		}
	}

}
