package com.brinevik.zjrc.mbank.android.android.entity.branch;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

/**
 * Response holding one page of branch results plus paging data. Counts and the page number are
 * kept as text, so callers parse them before doing arithmetic.
 */
public class BranchInfoListResponse extends ResponseData
{
    static {
        // Runs once, when this class is first initialized and before any instance exists. The
        // nested classes run their own blocks separately, on their own first use.
        ELibrary.getLibrary().i1("MTQ3Nw==");
    }

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String action;
	private String totalCount;
	private String message;
	private String state;
	private String pageNo;
	private Page page;
	private ArrayList<Branch> results;
	
	/**
	 * Paging state. Its only constructor takes the enclosing response, so it has no no-argument
	 * constructor.
	 */
	public static class Page{
        static {
            ELibrary.getLibrary().i1("MTQ3Ng==");
        }

        public Page(BranchInfoListResponse response)
        {
            outer = response;
        }

        private String pageCount;
		private String pageSize;
		private String currentNum;
		/**
		 * Unlike the text fields, an unset page number reads as 0, and the two flags below read as
		 * false.
		 */
		private int currentPage;
		private boolean hasLeft;
		private boolean hasRight;

		public void setPageCount(String pageCount) {}


		public void setPageSize(String pageSize) {}


		public void setCurrentNum(String currentNum) {}


		public void setCurrentPage(int currentPage) {}


		public void setHasLeft(boolean hasLeft) {}


		public void setHasRight(boolean hasRight) {}

        public String getPageCount() {
            return null;
        }

        public String getPageSize() {
            return null;
        }

        public String getCurrentNum() {
            return null;
        }

        public int getCurrentPage() {
            return 0;
        }

        public boolean isHasLeft() {
            return false;
        }

        public boolean isHasRight() {
            return false;
        }

        /**
         * Final and assigned only in the constructor, so a Page keeps the response it was built
         * with. A null response is accepted and kept.
         */
        final BranchInfoListResponse outer;
	}

	/**
	 * A single branch entry. Like Page, it can only be built with a response passed in.
	 */
	public static class Branch{

        static {
            ELibrary.getLibrary().i1("MTQ3NQ==");
        }

        public Branch(BranchInfoListResponse response)
        {
            outer = response;
        }

        private String bankId;
		private String bankName;
		private String bankType;
		private String address;
		private String time;
		private String distance;
		/**
		 * Both coordinates are stored as text, not numbers.
		 */
		private String posX;
		private String posY;
		private String bankTel;

		public void setBankId(String bankId) {}


		public void setBankName(String bankName) {}


		public void setBankType(String bankType) {}


		public void setAddress(String address) {}


		public void setTime(String time) {}


		public void setDistance(String distance) {}


		public void setPosX(String posX) {}


		public void setPosY(String posY) {}


		public void setBankTel(String bankTel) {}

        public String getBankId() {
            return null;
        }

        public String getBankName() {
            return null;
        }

        public String getBankType() {
            return null;
        }

        public String getAddress() {
            return null;
        }

        public String getTime() {
            return null;
        }

        public String getDistance() {
            return null;
        }

        public String getPosX() {
            return null;
        }

        public String getPosY() {
            return null;
        }

        public String getBankTel() {
            return null;
        }

        final BranchInfoListResponse outer;
	}

	public void setAction(String action) {}


	public void setTotalCount(String totalCount) {}


	public void setMessage(String message) {}


	public void setState(String state) {}


	public void setPageNo(String pageNo) {}

    public String getAction() {
        return null;
    }

    public String getTotalCount() {
        return null;
    }

    public String getMessage() {
        return null;
    }

    public String getState() {
        return null;
    }

    public String getPageNo() {
        return null;
    }

    public ArrayList<Branch> getResults() {
        return null;
    }

    public Page getPage() {
        return null;
    }
}
