/*
 * Holds one page of announcement or offer entries from a reply: status strings, a Page of paging
 * fields and a list of PreferentialInfo items. Every class here exposes getters only, with no
 * setters or field-filling constructors, so fields keep their defaults unless filled through
 * reflection or deserialization. Page and PreferentialInfo each take the owning response in their
 * only constructor and keep it in a final outer field.
 */
package com.brinevik.zjrc.mbank.android.android.entity.information;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.io.Serializable;
import java.util.ArrayList;

public class PreferentialInfoResponse extends ResponseData
{
    static {
        ELibrary.getLibrary().i1("MTQ4Nw==");
    }

	private static final long serialVersionUID = 1L;
	private String action;		//返回接口名字
	private String message;		//错误信息
	private String state;		//成功状态
	private ArrayList<PreferentialInfo> results;	//返回结果
	/**
	 * No setter exists for page or results, so a caller reading them must handle null.
	 */
	private Page page;
	
	
	public static class Page{

        static {
            ELibrary.getLibrary().i1("MTQ4NQ==");
        }

        public Page(PreferentialInfoResponse response)
        {
            outer = response;
        }

        private String pageCount;
		private String pageSize;
		private String currentNum;
		/**
		 * currentPage is an int that defaults to 0, while the other counts are strings; hasLeft
		 * and hasRight default to false.
		 */
		private int currentPage;
		private boolean hasLeft;
		private boolean hasRight;
		
		public String getPageCount() {
			return pageCount;
		}
		public String getPageSize() {
			return pageSize;
		}
		public String getCurrentNum() {
			return currentNum;
		}
		public int getCurrentPage() {
			return currentPage;
		}
		public boolean isHasLeft() {
			return hasLeft;
		}
		public boolean isHasRight() {
			return hasRight;
		}

        final PreferentialInfoResponse outer;
	}
	
	/**
	 * Unlike Page, this item type implements Serializable, and its outer field is not transient,
	 * so serializing one item also requires serializing the response it points to.
	 */
	public static class PreferentialInfo implements Serializable{
        static {
            ELibrary.getLibrary().i1("MTQ4Ng==");
        }

        public PreferentialInfo(PreferentialInfoResponse response)
        {
            outer = response;
        }

		private static final long serialVersionUID = 1L;
		private String MNS_ID;				// 公告或优惠ID
		private String MNS_DATETIME;		// 日期
		private String MNS_TITLE;			// 标题
		private String MNS_AUTHTELLER;	//查询信息工号
		private String MNS_AUTHTIME;		//查询信息时间
		private String MNS_TELLERNO;	//发布人工号
		private String MNS_STARTTIME;
		private String MNS_ENDTIME;
		private String MNS_BRANCHNO;
		private String MNS_CONTENT;
		private String MNS_MODIFYTIME;
		private String MNS_IMAGE;
		/**
		 * ROWNUM arrives as text alongside the MNS_ fields; MNS_STARTTIME, MNS_ENDTIME and
		 * MNS_MODIFYTIME are kept as raw strings with no date parsing.
		 */
		private String ROWNUM;
		
		
		public String getROWNUM() {
			return ROWNUM;
		}

        public String getMNS_ID() {
            return MNS_ID;
        }
    	public String getMNS_DATETIME() {
    		return MNS_DATETIME;
    	}
    	public String getMNS_TITLE() {
    		return MNS_TITLE;
    	}
    	public String getMNS_AUTHTELLER() {
    		return MNS_AUTHTELLER;
    	}
    	public String getMNS_AUTHTIME() {
    		return MNS_AUTHTIME;
    	}
    	public String getMNS_TELLERNO() {
    		return MNS_TELLERNO;
    	}
    	public String getMNS_STARTTIME() {
    		return MNS_STARTTIME;
    	}
    	public String getMNS_ENDTIME() {
    		return MNS_ENDTIME;
    	}
    	public String getMNS_BRANCHNO() {
    		return MNS_BRANCHNO;
    	}
    	public String getMNS_CONTENT() {
    		return MNS_CONTENT;
    	}
    	public String getMNS_MODIFYTIME() {
    		return MNS_MODIFYTIME;
    	}
    	public String getMNS_IMAGE() {
    		return MNS_IMAGE;
    	}

        final PreferentialInfoResponse outer;
	}

	public String getAction() {
		return action;
	}
	public String getMessage() {
		return message;
	}
	public String getState() {
		return state;
	}
	
	public ArrayList<PreferentialInfo> getResults() {
		return results;
	}

	public Page getPage() {
		return page;
	}
}
