/*
 * Wraps a paged reply of bank notices: state, message and action strings, a list of BankInfo
 * entries, and a Page object with page totals and navigation flags. Each BankInfo carries an id,
 * branch and teller numbers, effective and expiry dates, title, content, top and status flags,
 * audit fields, a send time and a row number, all as strings. Only getters exist and nothing here
 * assigns the fields, so absent values read as null, 0 or false. BankInfo is a non-static inner
 * Serializable class, so serializing one also writes its enclosing response.
 */
package com.brinevik.zjrc.mbank.android.android.entity.branch;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 银行信息
 *
 */
public class BankInfoResponse extends ResponseData {

	private static final long serialVersionUID = 2446472539286496402L;

	/**
	 * 返回状态
	 */
	private String state;

	/**
	 * 返回消息
	 */
	private String message;

	/**
	 * 返回数据
	 */
	private ArrayList<BankInfo> results;

	private String action;

	private Page page;

	// native library hook for this class
	static {
		ELibrary.getLibrary().i1("MTQ3NA==");
	}

	public String getState() {
		return state;
	}

	public String getMessage() {
		return message;
	}

	public String getAction() {
		return action;
	}

	public Page getPage() {
		return page;
	}

	/**
	 * Returns the stored list itself, so sorting it in place reorders this response's own data.
	 */
	public ArrayList<BankInfo> getResults() {
		return results;
	}
	public class BankInfo implements Serializable {

		private static final long serialVersionUID = 5689958894256570104L;

		/**
		 * ID
		 */
		private String BNT_ID;

		/**
		 * 分行或营业部机构号
		 */
		private String BNT_BRANCHNO;

		/**
		 * 柜员号
		 */
		private String BNT_TELLERNO;

		/**
		 * 通知生效日期
		 */
		private String BNT_EFFECTIVETIME;
		/**
		 * 截止日期
		 */
		private String BNT_EXPIRETIME;

		/**
		 * 标题
		 */
		private String BNT_TITLE;

		/**
		 * 内容
		 */
		private String BNT_CONTENT;

		/**
		 * 是否置顶
		 */
		private String BNT_TOPFLAG;

		/**
		 * 是否过期
		 */
		private String BNT_STATUS;
		/**
		 * 记录修改时间
		 */
		private String BNT_MODIFYTIME;
		/**
		 * 授权柜员号
		 */
		private String BNT_AUTHTELLER;
		/**
		 * 授权时间
		 */
		private String BNT_AUTHTIME;

		/**
		 * 发送时间
		 */
		private String BNT_DATETIME;

		/**
		 * 排名
		 */
		private String ROWNUM;

		// native library hook for this class
		static {
			ELibrary.getLibrary().i1("MTQ3Mg==");
		}

		public String getBNT_ID() {
			return BNT_ID;
		}

		public String getBNT_BRANCHNO() {
			return BNT_BRANCHNO;
		}

		public String getBNT_TELLERNO() {
			return BNT_TELLERNO;
		}

		public String getBNT_EFFECTIVETIME() {
			return BNT_EFFECTIVETIME;
		}

		/**
		 * Expiry and effective dates are strings, and text order matches date order only for
		 * fixed-width formats, so parse them before comparing.
		 */
		public String getBNT_EXPIRETIME() {
			return BNT_EXPIRETIME;
		}

		public String getBNT_TITLE() {
			return BNT_TITLE;
		}

		public String getBNT_CONTENT() {
			return BNT_CONTENT;
		}

		/**
		 * A string flag rather than a boolean; compare its content with equals, since == on
		 * strings tests object identity.
		 */
		public String getBNT_TOPFLAG() {
			return BNT_TOPFLAG;
		}

		public String getBNT_STATUS() {
			return BNT_STATUS;
		}

		public String getBNT_MODIFYTIME() {
			return BNT_MODIFYTIME;
		}

		public String getBNT_AUTHTELLER() {
			return BNT_AUTHTELLER;
		}

		public String getBNT_AUTHTIME() {
			return BNT_AUTHTIME;
		}

		public String getBNT_DATETIME() {
			return BNT_DATETIME;
		}

		public String getROWNUM() {
			return ROWNUM;
		}

	}
	public class Page {
		/**
		 * 总页数
		 */
		private String pageCount;
		/**
		 * 每页记录数
		 */
		private String pageSize;
		/**
		 * 当前页码
		 */
		private int currentPage;
		/**
		 * 当前记录数
		 */
		private String currentNum;
		/**
		 * 是否有更多
		 */
		private boolean hasRight;

		/**
		 * 是否不是第一页
		 */
		private boolean hasLeft;

		// native library hook for this class
		static {
			ELibrary.getLibrary().i1("MTQ3Mw==");
		}

		public String getPageCount() {
			return pageCount;
		}

		public String getPageSize() {
			return pageSize;
		}

		public int getCurrentPage() {
			return currentPage;
		}

		public String getCurrentNum() {
			return currentNum;
		}

		/**
		 * Returns false both when there is no next page and when the reply omitted the flag,
		 * because a boolean field defaults to false.
		 */
		public boolean isHasRight() {
			return hasRight;
		}

		public boolean isHasLeft() {
			return hasLeft;
		}
	}
}
