package com.brinevik.zjrc.mbank.android.android.entity.branch;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * 周边商户
 *
 */
public class AreaMerchInfoResponse extends ResponseData {

	/**
	 * The same value appears in two other response classes. Serialization checks UIDs per class
	 * only.
	 */
	private static final long serialVersionUID = 7961997112989999555L;

	private String state;

	private String message;

	private String action;
	/**
	 *总记录数
	 */
	private String totalCount;

	/**
	 *页码
	 */
	private String pageNo;

	/**
	 * Paging is reported twice: as totalCount and pageNo above, and again in page. Nothing here
	 * keeps the two in step.
	 */
	private Page page;

	/**
	 * 返回数据
	 */
	private ArrayList<AreaMercher> results;

	// native library hook for this class
	static {
		ELibrary.getLibrary().i1("MTQ3MQ==");
	}

	public String getState() {
		return null;
	}

	public String getMessage() {
		return null;
	}

	public String getAction() {
		return null;
	}

	public Page getPage() {
		return null;
	}

	public ArrayList<AreaMercher> getResults() {
		return null;
	}

	public String getTotalCount() {
		return null;
	}

	public String getPageNo() {
		return null;
	}

	/**
	 * This is an inner class. Each AreaMercher needs an enclosing response instance and keeps a
	 * reference to it.
	 */
	public class AreaMercher {

		/**
		 * ID
		 */
		private String MIF_ID;

		/**
		 * 商户名称
		 */
		private String MIF_NAME;
		/**
		 * 联系电话
		 */
		private String MIF_TELEPHONE;

		/**
		 * 省
		 */
		private String MIF_PROVINCE;
		/**
		 * 城市
		 */
		private String MIF_CITY;
		/**
		 * 区域
		 */
		private String MIF_DISTRICT;

		/**
		 * 支行机构号
		 */
		private String MIF_BRANCHNO;

		/**
		 * 柜员号
		 */
		private String MIF_TELLERNO;

		/**
		 * 	商户描述
		 */
		private String MIF_DESC;

		/**
		 * 商户地址
		 */
		private String MIF_ADDRESS;

		/**
		 * 纬度
		 */
		private String MIF_LAT;

		/**
		 * 经度
		 */
		private String MIF_LNG;
		/**
		 * 商户图片路径
		 */
		private String MIF_IMAGE;

		/**
		 * 移动电话
		 */
		private String MIF_MOBILENUM;
		/**
		 * 记录修改时间
		 */
		private String MIF_MODIFYTIME;

		/**
		 * 授权柜员号
		 */
		private String MIF_AUTHTELLER;
		/**
		 * 授权时间
		 */
		private String MIF_AUTHTIME;
		/**
		 * 商户类型
		 */
		private String MIF_CATEGORY;

		/**
		 * 城市名
		 */

		private String CITY_NANE;

		/**
		 * 距离
		 */

		private String DISTANCE;

		/**
		 * 商户状态
		 */
		private String MIF_STATUS;
		/**
		 * 人均消费
		 */
		private String MIF_PERCONSUME;

		/**
		 * 刷卡消费
		 */
		private String MIF_CARDCONSUME;
		/**
		 * 排名
		 */
		private String ROWNUM;

		/**
		 * 适用循环日期
		 */
		private String MIF_DATETIME;

		/**
		 * 适用时间
		 */
		private String MIF_EXPIRETIME;

		// native library hook for this class
		static {
			ELibrary.getLibrary().i1("MTQ2OQ==");
		}

		public String getMIF_ID() {
			return null;
		}

		public String getMIF_NAME() {
			return null;
		}

		public String getMIF_TELEPHONE() {
			return null;
		}

		public String getMIF_PROVINCE() {
			return null;
		}

		public String getMIF_CITY() {
			return null;
		}

		public String getMIF_DISTRICT() {
			return null;
		}

		public String getMIF_BRANCHNO() {
			return null;
		}

		public String getMIF_TELLERNO() {
			return null;
		}

		public String getMIF_DESC() {
			return null;
		}

		public String getMIF_ADDRESS() {
			return null;
		}

		/**
		 * Coordinates are text here too. Parse them before distance math.
		 */
		public String getMIF_LAT() {
			return null;
		}

		public String getMIF_LNG() {
			return null;
		}

		public String getMIF_IMAGE() {
			return null;
		}

		public String getMIF_MOBILENUM() {
			return null;
		}

		public String getMIF_MODIFYTIME() {
			return null;
		}

		public String getMIF_AUTHTELLER() {
			return null;
		}

		public String getMIF_AUTHTIME() {
			return null;
		}

		public String getMIF_CATEGORY() {
			return null;
		}

		public String getCITY_NANE() {
			return null;
		}

		public String getDISTANCE() {
			return null;
		}

		public String getMIF_STATUS() {
			return null;
		}
		/**
		 * The consumption amounts are text. Parse them before comparing or summing them.
		 */
		public String getMIF_PERCONSUME() {
			return null;
		}
		public String getMIF_CARDCONSUME() {
			return null;
		}

		public String getROWNUM() {
			return null;
		}

		public String getMIF_DATETIME() {
			return null;
		}

		public String getMIF_EXPIRETIME() {
			return null;
		}

	}

	/**
	 * This is a separate type from the other Page classes, even though its fields are the same.
	 * Only currentPage is an int.
	 */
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
			ELibrary.getLibrary().i1("MTQ3MA==");
		}

		public String getPageCount() {
			return null;
		}

		public String getPageSize() {
			return null;
		}

		public int getCurrentPage() {
			return 0;
		}

		public String getCurrentNum() {
			return null;
		}

		/**
		 * This Page uses the is prefix for its boolean accessors. Both flags default to false.
		 */
		public boolean isHasRight() {
			return false;
		}

		public boolean isHasLeft() {
			return false;
		}
	}

}
