/*
 * Holds a reply with state, message, action and a list of AdInfo records. Each record carries
 * type, id, branch and teller numbers, two dates, title, content, modify time and up to three
 * image references. Only getters exist and nothing here assigns any field, so every value stays
 * null unless something writes the private fields directly. AdInfo is a non-static inner class
 * that implements Serializable, so each record keeps a reference to its enclosing AdInfoResponse.
 */
package com.brinevik.zjrc.mbank.android.android.entity.branch;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 预约信息
 * 
 */
public class AdInfoResponse extends ResponseData {

	private static final long serialVersionUID = -549144694588223932L;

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
	 * 预约信息列表
	 */
	private ArrayList<AdInfo> results;

	// native library hook for this class
	static {
		ELibrary.getLibrary().i1("MTQ2MQ==");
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

	/**
	 * Returns the stored list itself, not a copy, so edits through it change this response; it is
	 * null when never filled.
	 */
	public ArrayList<AdInfo> getResults() {
		return results;
	}

	/**
	 * Serializing an AdInfo also writes its hidden reference to the enclosing AdInfoResponse,
	 * which pulls that object into the same stream.
	 */
	public class AdInfo implements Serializable {

		private static final long serialVersionUID = -6289669246644761492L;
		/**
		 * 类型
		 */
		private String ADS_TYPE;

		/**
		 * 编号
		 */
		private String ADS_ID;

		/**
		 * 支行号
		 */
		private String ADS_BRANCHNO;

		/**
		 * 柜员号
		 */
		private String ADS_TELLERNO;

		/**
		 * 预约日期
		 */
		private String ADS_EFFECTTIME;

		/**
		 * 生效日期
		 */
		private String EFFECDATE;

		/**
		 * 标题
		 */
		private String ADS_TITLE;

		/**
		 * 内容
		 */
		private String ADS_CONTENT;

		/**
		 * 更新时间
		 */
		private String ADS_MODIFYTIME;

		/**
		 * 广告图片1
		 */
		private String ADS_IMAGE1;

		/**
		 * 广告图片2
		 */
		private String ADS_IMAGE2;

		/**
		 * 广告图片3
		 */
		private String ADS_IMAGE3;

		// native library hook for this class
		static {
			ELibrary.getLibrary().i1("MTQ2MA==");
		}

		public String getADS_TYPE() {
			return ADS_TYPE;
		}

		public String getADS_ID() {
			return ADS_ID;
		}

		public String getADS_BRANCHNO() {
			return ADS_BRANCHNO;
		}

		public String getADS_TELLERNO() {
			return ADS_TELLERNO;
		}

		public String getADS_EFFECTTIME() {
			return ADS_EFFECTTIME;
		}

		public String getEFFECDATE() {
			return EFFECDATE;
		}

		public String getADS_TITLE() {
			return ADS_TITLE;
		}

		public String getADS_CONTENT() {
			return ADS_CONTENT;
		}

		public String getADS_MODIFYTIME() {
			return ADS_MODIFYTIME;
		}

		public String getADS_IMAGE1() {
			return ADS_IMAGE1;
		}

		public String getADS_IMAGE2() {
			return ADS_IMAGE2;
		}

		public String getADS_IMAGE3() {
			return ADS_IMAGE3;
		}
	}

}
