/*
 * Describes a paged reply that lists nearby merchants. Each AreaMercher carries identity, contact,
 * region, branch and teller numbers, description, address, coordinates, image path, audit fields,
 * category, city name, distance, status, spending figures, row number and applicable dates and
 * times. Paging appears twice: as totalCount and pageNo strings on the response, and as a nested
 * Page object, and nothing here keeps the two in agreement. Fields are read-only through getters
 * and nothing here assigns them, so unset values read as null, 0 or false.
 */
package com.brinevik.zjrc.mbank.android.android.entity.branch;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * 周边商户
 *
 */
public class AreaMerchInfoResponse extends ResponseData {

	private static final long serialVersionUID = 7961997112989999555L;

	/**
	 * State, message and action are plain strings; no set of allowed values is checked here.
	 */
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
	 * Null when the reply has no paging block; its type is distinct from the Page types in the
	 * other responses.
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

	public ArrayList<AreaMercher> getResults() {
		return results;
	}

	/**
	 * A string, so Integer.parseInt("37") gives 37; with a page size of 10 that makes four pages,
	 * since (37 + 10 - 1) / 10 = 4.
	 */
	public String getTotalCount() {
		return totalCount;
	}

	public String getPageNo() {
		return pageNo;
	}

	/**
	 * A non-static inner class bound to an enclosing response; a field the reply lacked reads as
	 * null, not as an empty string.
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
			return MIF_ID;
		}

		public String getMIF_NAME() {
			return MIF_NAME;
		}

		public String getMIF_TELEPHONE() {
			return MIF_TELEPHONE;
		}

		public String getMIF_PROVINCE() {
			return MIF_PROVINCE;
		}

		public String getMIF_CITY() {
			return MIF_CITY;
		}

		public String getMIF_DISTRICT() {
			return MIF_DISTRICT;
		}

		public String getMIF_BRANCHNO() {
			return MIF_BRANCHNO;
		}

		public String getMIF_TELLERNO() {
			return MIF_TELLERNO;
		}

		public String getMIF_DESC() {
			return MIF_DESC;
		}

		public String getMIF_ADDRESS() {
			return MIF_ADDRESS;
		}

		/**
		 * The latitude is a string; parse it with Double.parseDouble before any distance math, and
		 * check for null first, since parsing null throws.
		 */
		public String getMIF_LAT() {
			return MIF_LAT;
		}

		public String getMIF_LNG() {
			return MIF_LNG;
		}

		public String getMIF_IMAGE() {
			return MIF_IMAGE;
		}

		public String getMIF_MOBILENUM() {
			return MIF_MOBILENUM;
		}

		public String getMIF_MODIFYTIME() {
			return MIF_MODIFYTIME;
		}

		public String getMIF_AUTHTELLER() {
			return MIF_AUTHTELLER;
		}

		public String getMIF_AUTHTIME() {
			return MIF_AUTHTIME;
		}

		public String getMIF_CATEGORY() {
			return MIF_CATEGORY;
		}

		public String getCITY_NANE() {
			return CITY_NANE;
		}

		public String getDISTANCE() {
			return DISTANCE;
		}

		public String getMIF_STATUS() {
			return MIF_STATUS;
		}
		/**
		 * Spending amounts come back as unvalidated strings, so any numeric or currency formatting
		 * is up to the caller.
		 */
		public String getMIF_PERCONSUME() {
			return MIF_PERCONSUME;
		}
		public String getMIF_CARDCONSUME() {
			return MIF_CARDCONSUME;
		}

		public String getROWNUM() {
			return ROWNUM;
		}

		public String getMIF_DATETIME() {
			return MIF_DATETIME;
		}

		public String getMIF_EXPIRETIME() {
			return MIF_EXPIRETIME;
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
			// Runs once, on Page's own first initialization.
			ELibrary.getLibrary().i1("MTQ3MA==");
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
		 * Uses the is prefix, whereas AreaBranchInfoResponse.Page exposes the same flag through
		 * getHasRight.
		 */
		public boolean isHasRight() {
			return hasRight;
		}

		public boolean isHasLeft() {
			return hasLeft;
		}
	}

}
