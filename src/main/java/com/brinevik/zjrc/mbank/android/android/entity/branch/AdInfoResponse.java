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

	/**
	 * No setters are declared. The private fields can be set only from inside this class or by
	 * reflection.
	 */
	public String getState() {
		return null;
	}

	public String getMessage() {
		return null;
	}

	public String getAction() {
		return null;
	}

	public ArrayList<AdInfo> getResults() {
		return null;
	}

	/**
	 * This is a Serializable inner class. Serializing an AdInfo also writes its hidden reference
	 * to the enclosing AdInfoResponse, so that response must be serializable as well.
	 */
	public class AdInfo implements Serializable {

		/**
		 * This versions AdInfo separately from the UID of the enclosing class.
		 */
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
			// The inner class has its own initializer, which runs independently of the outer one.
			ELibrary.getLibrary().i1("MTQ2MA==");
		}

		public String getADS_TYPE() {
			return null;
		}

		public String getADS_ID() {
			return null;
		}

		public String getADS_BRANCHNO() {
			return null;
		}

		public String getADS_TELLERNO() {
			return null;
		}

		public String getADS_EFFECTTIME() {
			return null;
		}

		public String getEFFECDATE() {
			return null;
		}

		public String getADS_TITLE() {
			return null;
		}

		public String getADS_CONTENT() {
			return null;
		}

		public String getADS_MODIFYTIME() {
			return null;
		}

		public String getADS_IMAGE1() {
			return null;
		}

		public String getADS_IMAGE2() {
			return null;
		}

		public String getADS_IMAGE3() {
			return null;
		}
	}

}
